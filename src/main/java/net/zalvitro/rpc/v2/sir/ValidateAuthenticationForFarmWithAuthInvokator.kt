/*
 * Dispatches validateAuthenticationForFarmWithAuth, which unlike validateAuthenticationForFarm
 * takes a full Sir.Auth and a SirImplementation instead of an authDataId string; the four
 * arguments are cast in order and passed to the service.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.integrations.core.FarmInfo
import net.zalvitro.integrations.core.Sir
import net.zalvitro.integrations.core.SirImplementation

internal class ValidateAuthenticationForFarmWithAuthInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeValidateAuthenticationForFarmWithAuth(service, arguments)

    private suspend fun invokeValidateAuthenticationForFarmWithAuth(service: SirRpcService, arguments: Array<Any?>): Any? {
        // All four casts are to non-null types, so none of these arguments may arrive as null.
        val authToken = arguments[0] as String
        val auth = arguments[1] as Sir.Auth
        val sirImplementation = arguments[2] as SirImplementation
        val farm = arguments[3] as FarmInfo
        return service.validateAuthenticationForFarmWithAuth(authToken, auth, sirImplementation, farm)
    }

    companion object {
        /**
         * Shared instance registered in the descriptor's callables map.
         */
        val instance = ValidateAuthenticationForFarmWithAuthInvokator()
    }
}
