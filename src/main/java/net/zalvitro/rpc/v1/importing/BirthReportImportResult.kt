/*
 * Sealed, serializable outcome of a birth report import: either the imported birth groups or an
 * error.
 */
package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

@Serializable
sealed interface BirthReportImportResult {
    @Serializable
    data class Success(val birthGroups: List<ImportedBirthGroup>) : BirthReportImportResult

    @Serializable
    sealed interface Error : BirthReportImportResult {
        @Serializable
        data class ParseError(val message: String) : Error
    }
}
