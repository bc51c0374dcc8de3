/*
 * Defines how an animal can leave, and maps a name in any letter case to one of these values.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.serialization.Serializable

// Representa el tipo de salida de un animal
@Serializable
enum class ExitReason {
    DEATH,
    SLAUGHTER,
    SOLD,
    OTHER;

    companion object {
        fun fromName(name: String?): ExitReason? {
            // Uppercasing makes the match ignore case, so "sold" gives SOLD; a null or
            // unrecognised name returns null rather than throwing as valueOf would.
            return when (name?.uppercase()) {
                "DEATH" -> DEATH
                "SLAUGHTER" -> SLAUGHTER
                "SOLD" -> SOLD
                "OTHER" -> OTHER
                else -> null
            }
        }
    }
}
