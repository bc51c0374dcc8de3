package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable
import net.zalvitro.models.animal.Category
import net.zalvitro.models.animal.Gender

@Rpc
interface AssociationPortalRpcService {

    @Serializable
    data class UnconsolidatedBirthRpc(
        val id: String,
        val code: String?,
        val birthDate: LocalDate?,
        val gender: Gender?,
        val fatherCode: String?,
        val missingCode: Boolean,
        val missingFather: Boolean,
    )

    // ---- consolidated ----

    @Serializable
    data class ConsolidatedAnimalCodeRef(
        val code: String,
        val species: Category,
    )

}
