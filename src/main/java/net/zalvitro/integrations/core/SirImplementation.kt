/*
 * Names the regional register systems; serializable, so each constant crosses the wire as its
 * name.
 */
package net.zalvitro.integrations.core

import kotlinx.serialization.Serializable

/** The regional SIR systems. */
@Serializable
enum class SirImplementation {
    GTR,
    ARAGON,
    MADRID,
    CATALUNYA,
    GALICIA,
    VALENCIA,
    CASTILLA_LA_MANCHA,
    CASTILLA_LEON,
    ITALY_EMILIA_ROMAGNA,
}
