/*
 * Dispatches validateAuthenticationForFarm by reading authToken, authDataId and farm from
 * positions 0 to 2 and returning the service's SirResponse as Any?.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.integrations.core.FarmInfo

internal class ValidateAuthenticationForFarmInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeValidateAuthenticationForFarm(service, arguments)

    private suspend fun invokeValidateAuthenticationForFarm(service: SirRpcService, arguments: Array<Any?>): Any? {
        // Positions must stay in step with the stub's arrayOf and the descriptor's parameter list;
        // reordering one without the others swaps arguments or breaks the casts.
        val authToken = arguments[0] as String
        val authDataId = arguments[1] as String
        val farm = arguments[2] as FarmInfo
        return service.validateAuthenticationForFarm(authToken, authDataId, farm)
    }

    companion object {
        val instance = ValidateAuthenticationForFarmInvokator()
    }
}
