/*
 * Holds one imported birth child's code, birth date and birth farm code, serializable with
 * kotlinx.serialization.
 */
package net.zalvitro.rpc.v1.importing

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class ImportedBirthChild(
    val code: String,
    val birthDate: LocalDate,
    val birthFarmCode: String,
)
