/*
 * Dispatches a downloadSirAvailableCodesForFarm call: the four positional arguments are cast in
 * the order SirRpcService's stub packs them and handed to the service, whose result goes back as
 * Any?.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.integrations.core.FarmInfo
import net.zalvitro.integrations.core.Sir
import net.zalvitro.integrations.core.SirImplementation

internal class DownloadSirAvailableCodesForFarmInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeDownloadSirAvailableCodesForFarm(service, arguments)

    private suspend fun invokeDownloadSirAvailableCodesForFarm(service: SirRpcService, arguments: Array<Any?>): Any? {
        // Each cast throws on null or a wrong type, so a malformed call fails here before the
        // service is reached.
        val authToken = arguments[0] as String
        val auth = arguments[1] as Sir.Auth
        val sirImplementation = arguments[2] as SirImplementation
        val farm = arguments[3] as FarmInfo
        return service.downloadSirAvailableCodesForFarm(authToken, auth, sirImplementation, farm)
    }

    companion object {
        /**
         * The class holds no fields, so this one instance serves every call; the descriptor's
         * callables map points to it.
         */
        val instance = DownloadSirAvailableCodesForFarmInvokator()
    }
}
