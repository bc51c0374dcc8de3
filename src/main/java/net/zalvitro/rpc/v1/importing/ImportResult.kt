/*
 * Success holds this package's v1 animal and farm types; Error is sealed on its own, so callers
 * can match any error or ParseError alone.
 */
package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

/**
 * Result of an Excel import: the imported animals and farms, or a parse error.
 */
@Serializable
sealed interface ImportResult {
    @Serializable
    data class Success(val animals: List<ImportedAnimalData>, val farms: List<ImportedFarm>) : ImportResult

    @Serializable
    sealed interface Error : ImportResult {
        @Serializable
        data class ParseError(val message: String) : Error
    }
}
