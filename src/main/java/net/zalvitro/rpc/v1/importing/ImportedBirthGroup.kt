/*
 * Holds one imported mother's code and optional details, her optional birth and abortion counts,
 * and her imported children as one serializable group.
 */
package net.zalvitro.rpc.v1.importing

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Every field except motherCode and children may hold null.
 */
@Serializable
public data class ImportedBirthGroup(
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
