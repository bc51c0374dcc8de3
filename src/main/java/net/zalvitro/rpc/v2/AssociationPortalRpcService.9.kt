package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable

@Rpc
interface AssociationPortalRpcService {
    /**
     * Recursive pedigree node; a null mother or father ends that branch of the tree.
     */
    @Serializable
    data class AnimalTreeNodeRpc(
        val animal: AnimalRpc,
        val mother: AnimalTreeNodeRpc?,
        val father: AnimalTreeNodeRpc?,
    )

    @Serializable
    data class AnimalScoreRpc(
        val id: String,
        val date: LocalDate?,
        val score: Int,
    )
}
