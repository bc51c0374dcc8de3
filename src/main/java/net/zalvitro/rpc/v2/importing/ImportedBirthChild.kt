/*
 * Serializable value pairing a code and farm code with a birth date.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
public data class ImportedBirthChild(
    public val code: String,
    public val birthDate: LocalDate,
    public val birthFarmCode: String,
) {
    /**
     * The empty companion lets extensions be called on the class name.
     */
    public companion object;
}
