/*
 * Groups one imported mother's identifiers, breed, birth date, farm codes and birth counts with
 * her children, as a single serializable record.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only motherCode and children are non-nullable; children may still be an empty list.
 */
@Serializable
data class ImportedBirthGroup(
    val motherCode: String,
    val motherElectronicCode: String?,
    val motherRaceName: String?,
    val motherBirthDate: LocalDate?,
    val motherLocationFarmCode: String?,
    val motherOwnerFarmCode: String?,
    val numberOfBirths: Int?,
    val numberOfAbortions: Int?,
    val children: List<ImportedBirthChild>,
)
