/*
 * Routes an untyped RPC call to updateConsolidatedAnimalValidation: call reinterprets the argument
 * array, and the invoke method casts entries 0 to 2 to String and entry 3 to AnimalFilter, then
 * forwards all four in order.
 */
package net.zalvitro.rpc.v2

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.models.animal.AnimalFilter

private class ConsolidatedAnimalValidationRpcStub<T> : RpcInvokator.Method<AssociationPortalRpcService> {
    companion object {
        val instance = ConsolidatedAnimalValidationRpcStub<Any?>()
    }


    @Suppress("UNCHECKED_CAST")
    suspend fun invokeUpdateConsolidatedAnimalValidation(
        service: AssociationPortalRpcService,
        args: Array<T>,
    ) {
        val param0 = args[0] as String

        val param1 = args[1] as String

        val param2 = args[2] as String

        // The fourth entry must already be an AnimalFilter instance; any other object makes this
        // cast throw.
        val param3 = args[3] as AnimalFilter

        service.updateConsolidatedAnimalValidation(param0, param1, param2, param3)
    }


    override suspend fun call(service: AssociationPortalRpcService, args: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        args as Array<T>
        // Unit is returned.
        return invokeUpdateConsolidatedAnimalValidation(service, args)
    }
}
