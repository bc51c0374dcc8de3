/*
 * Holds one animal's imported record as a kotlinx-serializable value, with code, gender and raceId
 * required and the other identifiers, dates and farm references nullable.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender

/**
 * exitDate and exitReason default to null, so decoded input may leave both of them out.
 */
@Serializable
data class ImportedAnimalData(
    val code: String,
    val electronicCode: String?,
    val lidiaIdentifier: String?,
    val gender: Gender,
    val raceId: String,
    val identificationDate: LocalDate?,
    val birthDate: LocalDate?,
    val motherCode: String?,
    val birthFarmCode: String?,
    val ownedStartDate: LocalDate?,
    val locationFarmCode: String?,
    val farmCode: String?,
    val especie: Category?,
    val exitDate: LocalDate? = null,
    val exitReason: ExitReason? = null,
)
