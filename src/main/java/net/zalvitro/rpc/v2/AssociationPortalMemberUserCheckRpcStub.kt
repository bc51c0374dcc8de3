/*
 * Routes an untyped RPC call to updateAssociationPortalMemberUserCheck, casting entries 0 and 1 to
 * String and entry 2 to Boolean and passing them in that order.
 */
package net.zalvitro.rpc.v2

import kotlinx.rpc.descriptor.RpcInvokator

private class AssociationPortalMemberUserCheckRpcStub<T> : RpcInvokator.Method<AssociationPortalRpcService> {
    companion object {
        val instance = AssociationPortalMemberUserCheckRpcStub<Any?>()
    }


    @Suppress("UNCHECKED_CAST")
    suspend fun invokeUpdateAssociationPortalMemberUserCheck(
        service: AssociationPortalRpcService,
        args: Array<T>,
    ) {
        val param0 = args[0] as String

        val param1 = args[1] as String

        val param2 = args[2] as Boolean

        service.updateAssociationPortalMemberUserCheck(param0, param1, param2)
    }


    override suspend fun call(service: AssociationPortalRpcService, args: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        args as Array<T>
        // The result is Unit, since the invoke method declares no return value.
        return invokeUpdateAssociationPortalMemberUserCheck(service, args)
    }
}
