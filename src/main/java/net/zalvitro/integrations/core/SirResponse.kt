/*
 * Carries a register call's outcome; Error is a SirResponse<Nothing>, which the out variance lets
 * stand in for any SirResponse<T>.
 */
package net.zalvitro.integrations.core

import kotlinx.serialization.Serializable

/** A SIR call's result: its data, or an error message. */
@Serializable
sealed interface SirResponse<out T> {
    @Serializable
    data class Success<out T>(val data: T) : SirResponse<T>

    @Serializable
    data class Error(val message: String) : SirResponse<Nothing>
}
