/*
 * Unpacks the positional argument array of a downloadSirAnimalsForImport call on the serving side
 * and forwards the typed values to the SirRpcService implementation, returning its result as Any?.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator

internal class DownloadSirAnimalsForImportInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeDownloadSirAnimalsForImport(service, arguments)

    private suspend fun invokeDownloadSirAnimalsForImport(service: SirRpcService, arguments: Array<Any?>): Any? {
        val authToken = arguments[0] as String
        val authDataId = arguments[1] as String
        val farmCode = arguments[2] as String
        // shortCode is the one nullable argument: as? yields null for a null entry or a
        // non-String, while the three casts above throw instead.
        val shortCode = arguments[3] as? String
        return service.downloadSirAnimalsForImport(authToken, authDataId, farmCode, shortCode)
    }

    companion object {
        val instance = DownloadSirAnimalsForImportInvokator()
    }
}
