/*
 * Adapts an untyped RPC call to updateAssociationPortalMemberIsAdmin: call views the argument
 * array as Array<T>, and the invoke method casts its first three entries before forwarding them.
 */
package net.zalvitro.rpc.v2

import kotlinx.rpc.descriptor.RpcInvokator

private class AssociationPortalMemberIsAdminRpcStub<T> : RpcInvokator.Method<AssociationPortalRpcService> {
    companion object {
        val instance = AssociationPortalMemberIsAdminRpcStub<Any?>()
    }


    @Suppress("UNCHECKED_CAST")
    suspend fun invokeUpdateAssociationPortalMemberIsAdmin(
        service: AssociationPortalRpcService,
        args: Array<T>,
    ) {
        // Positions are fixed: 0 and 1 must be strings and 2 a Boolean; a null, a wrong type or a
        // shorter array throws here.
        val param0 = args[0] as String

        val param1 = args[1] as String

        val param2 = args[2] as Boolean

        service.updateAssociationPortalMemberIsAdmin(param0, param1, param2)
    }


    override suspend fun call(service: AssociationPortalRpcService, args: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        args as Array<T>
        return invokeUpdateAssociationPortalMemberIsAdmin(service, args)
    }
}
