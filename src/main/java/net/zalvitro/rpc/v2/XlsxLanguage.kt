/*
 * Three serializable languages, each marked with its native name.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
enum class XlsxLanguage {
    CATALAN, // Català
    SPANISH, // Español
    FRENCH, // Français
}
