/*
 * Routes an untyped RPC call to updateUserAnimalValidation, casting entries 0 to 3 to String and
 * entry 4 to AnimalFilter before forwarding them in order.
 */
package net.zalvitro.rpc.v2

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.models.animal.AnimalFilter

private class UserAnimalValidationRpcStub<T> : RpcInvokator.Method<AssociationPortalRpcService> {
    companion object {
        val instance = UserAnimalValidationRpcStub<Any?>()
    }


    @Suppress("UNCHECKED_CAST")
    suspend fun invokeUpdateUserAnimalValidation(
        service: AssociationPortalRpcService,
        args: Array<T>,
    ) {
        val param0 = args[0] as String

        val param1 = args[1] as String

        val param2 = args[2] as String

        val param3 = args[3] as String

        // Five entries are expected; the filter sits at index 4, one position later than in the
        // consolidated variant.
        val param4 = args[4] as AnimalFilter

        service.updateUserAnimalValidation(param0, param1, param2, param3, param4)
    }


    override suspend fun call(service: AssociationPortalRpcService, args: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        args as Array<T>
        return invokeUpdateUserAnimalValidation(service, args)
    }
}
