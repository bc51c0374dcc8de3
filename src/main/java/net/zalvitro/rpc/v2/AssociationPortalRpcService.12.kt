package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable
import net.zalvitro.models.animal.AnimalFilter
import net.zalvitro.models.animal.ConsolidationOrigin
import net.zalvitro.models.animal.Gender
import net.zalvitro.models.animal.Validator

/**
 * kotlinx.rpc generates the client and server stubs from this interface.
 */
@Rpc
interface AssociationPortalRpcService {

    /**
     * Property names are the serialized keys, so renaming one breaks peers on the other side;
     * every property type, including FarmRpc and AnimalScoreRpc, must itself be serializable.
     */
    @Serializable
    data class ConsolidatedAnimalDetailRpc(
        val id: String,
        val code: String,
        val name: String?,
        val birthDate: LocalDate?,
        val gender: Gender,
        val ownerFarm: FarmRpc?,
        val birthFarm: FarmRpc?,
        val validator: Validator?,
        val racePoints: Int?,
        val calvingIntervalDays: Int?,
        val calvingEase: Int?,
        val dnaTested: Boolean?,
        val consolidationOrigin: ConsolidationOrigin,
        val validation: AnimalFilter,
        val mother: AnimalRpc?,
        val father: AnimalRpc?,
        val scores: List<AnimalScoreRpc>
    )

}
