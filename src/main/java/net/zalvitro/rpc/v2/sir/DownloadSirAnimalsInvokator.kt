/*
 * Serves downloadSirAnimals by casting its single argument and passing it on to the SirRpcService
 * implementation.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator

internal class DownloadSirAnimalsInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeDownloadSirAnimals(service, arguments)

    private suspend fun invokeDownloadSirAnimals(service: SirRpcService, arguments: Array<Any?>): Any? {
        // Only index 0 is read; any further entries in the array are ignored.
        val authToken = arguments[0] as String
        return service.downloadSirAnimals(authToken)
    }

    companion object {
        val instance = DownloadSirAnimalsInvokator()
    }
}
