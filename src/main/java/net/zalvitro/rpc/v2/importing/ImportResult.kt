/*
 * Same shape as the v1 result, but Success holds this package's v2 ImportedAnimalData and
 * ImportedFarm; as a sealed serializable hierarchy it is written with a class discriminator naming
 * the subtype.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.serialization.Serializable

/**
 * Serializable result of an Excel import: the imported animals and farms, or a parse error.
 */
@Serializable
sealed interface ImportResult {
    @Serializable
    data class Success(
        val animals: List<ImportedAnimalData>,
        val farms: List<ImportedFarm>,
    ) : ImportResult

    @Serializable
    sealed interface Error : ImportResult {
        @Serializable
        data class ParseError(
            val message: String,
        ) : Error
    }
}
