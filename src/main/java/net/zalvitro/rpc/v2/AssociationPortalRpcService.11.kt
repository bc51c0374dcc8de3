package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable
import net.zalvitro.models.animal.AnimalFilter
import net.zalvitro.models.animal.Category
import net.zalvitro.models.animal.ConsolidationOrigin
import net.zalvitro.models.animal.Gender
import net.zalvitro.models.animal.Validator

@Rpc
interface AssociationPortalRpcService {

    // ========== Détail d'un animal consolidé ==========

    /** Identification d'un animal consolidé à partir de son espèce et de son code. */
    @Serializable
    data class ConsolidatedAnimalIdMatch(
        val species: Category,
        val code: String,
        val consolidatedAnimalId: String,
    )

    /** Données consolidées complètes du détail d'un animal (infos, exploitations, scores). */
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
        val scores: List<AnimalScoreRpc>,
    )
}
