package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable
import net.zalvitro.models.enums.AnimalFilter
import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender

/**
 * kotlinx.rpc builds the client and server stubs from this interface.
 */
@Rpc interface AssociationPortalRpcService {

    /**
     * Every field, including the nested farm type, must be serializable, because instances cross
     * the RPC boundary.
     */
    @Serializable
    data class AnimalRpc (
        val id: String,
        val code: String,
        val name: String?,
        @Serializable(with = LocalDateSerializer::class)
        val birthDate: LocalDate?,
        val gender: Gender,
        val birthFarm: ConsolidatedFarmRpc?,
        val species: Category,
        val validation: AnimalFilter,
        val racePoints: Int?
    )
}
