package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the wire format.
 */
@Serializable
enum class PdfLanguage {
    SPANISH,   // Español
    CATALAN,   // Català
    GALICIAN,  // Galego
    BASQUE,    // Euskara
}
