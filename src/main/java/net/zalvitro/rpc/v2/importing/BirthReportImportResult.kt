/*
 * Callers branch on this sealed hierarchy with an exhaustive when: Success holds the birth groups,
 * and Error subtypes describe failures.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.serialization.Serializable

/**
 * Serializable result of importing a birth report into grouped births, or a parse error.
 */
@Serializable
sealed interface BirthReportImportResult {
    @Serializable
    data class Success(
        val birthGroups: List<ImportedBirthGroup>,
    ) : BirthReportImportResult

    @Serializable
    sealed interface Error : BirthReportImportResult {
        @Serializable
        data class ParseError(
            val message: String,
        ) : Error
    }
}
