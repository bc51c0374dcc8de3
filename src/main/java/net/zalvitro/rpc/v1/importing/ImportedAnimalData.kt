/*
 * Holds one imported animal record as a serializable value, including optional exit data.
 */
package net.zalvitro.rpc.v1.importing

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only exitDate and exitReason have defaults, so under default decoding settings only they may be
 * absent from input; other nullable fields must appear, even as null.
 */
@Serializable
data class ImportedAnimalData(
    val code: String,
    val electronicCode: String?,
    val lidiaIdentifier: String?,
    val gender: ImportedGender,
    val raceId: String,
    val identificationDate: LocalDate?,
    val birthDate: LocalDate?,
    val motherCode: String?,
    val birthFarmCode: String?,
    val ownedStartDate: LocalDate?,
    val locationFarmCode: String?,
    val farmCode: String?,
    val especie: ImportedSpecie?,
    // Animal exit data (optional)
    val exitDate: LocalDate? = null,
    val exitReason: ExitReason? = null,
)
