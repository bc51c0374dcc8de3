/*
 * Dispatches validateAuthentication, the only call in this service without an authToken: position
 * 0 holds the Sir.Auth and position 1 the SirImplementation.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.integrations.core.Sir
import net.zalvitro.integrations.core.SirImplementation

internal class ValidateAuthenticationInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeValidateAuthentication(service, arguments)

    private suspend fun invokeValidateAuthentication(service: SirRpcService, arguments: Array<Any?>): Any? {
        // A null or mistyped entry makes these casts throw, so the service method is never invoked
        // with such input.
        val auth = arguments[0] as Sir.Auth
        val sirImplementation = arguments[1] as SirImplementation
        return service.validateAuthentication(auth, sirImplementation)
    }

    companion object {
        val instance = ValidateAuthenticationInvokator()
    }
}
