/*
 * Turns the argument array of a downloadSirAnimalsFromFarm call into typed values and calls the
 * matching SirRpcService method, returning its result untyped.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.integrations.core.FarmInfo

internal class DownloadSirAnimalsFromFarmInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeDownloadSirAnimalsFromFarm(service, arguments)

    private suspend fun invokeDownloadSirAnimalsFromFarm(service: SirRpcService, arguments: Array<Any?>): Any? {
        // Indices follow the order the stub packs them, authToken then farm; a null or wrongly
        // typed entry makes the cast throw before the service runs.
        val authToken = arguments[0] as String
        val farm = arguments[1] as FarmInfo
        return service.downloadSirAnimalsFromFarm(authToken, farm)
    }

    companion object {
        val instance = DownloadSirAnimalsFromFarmInvokator()
    }
}
