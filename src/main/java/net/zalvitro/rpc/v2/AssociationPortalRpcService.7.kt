package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable

/**
 * kotlinx.rpc generates client and server stubs from this interface; the nested types travel
 * serialized.
 */
@Rpc
interface AssociationPortalRpcService {

    @Serializable
    data class AnimalCountRpc(
        val total: Int, val mothers: Int, val fathers: Int,
        val children: Int, val weaned: Int, val replacements: Int, val feeders: Int
    )

    /**
     * Name and surnames may be null; ids and email are required.
     */
    @Serializable
    data class MemberRpc(
        val memberId: String,
        val userId: String,
        val name: String?,
        val surnames: String?,
        val email: String,
        val sharesData: Boolean,
        val isAdmin: Boolean
    )

}
