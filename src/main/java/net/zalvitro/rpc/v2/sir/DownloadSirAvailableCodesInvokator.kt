/*
 * Serves downloadSirAvailableCodes by casting the lone token argument and returning the service's
 * list unchanged.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator

internal class DownloadSirAvailableCodesInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeDownloadSirAvailableCodes(service, arguments)

    private suspend fun invokeDownloadSirAvailableCodes(service: SirRpcService, arguments: Array<Any?>): Any? {
        val authToken = arguments[0] as String
        return service.downloadSirAvailableCodes(authToken)
    }

    companion object {
        /**
         * The class has no state, so this single instance is reused for every call through the
         * descriptor.
         */
        val instance = DownloadSirAvailableCodesInvokator()
    }
}
