/*
 * Fixed set of region values, with UNKNOWN for input that matches none.
 */
package net.zalvitro.rpc.v1.importing

enum class SpanishRegion {
    ARAGON,
    MADRID,
    CATALUNYA,
    GALICIA,
    VALENCIA,
    CASTILLA_LA_MANCHA,
    CASTILLA_LEON,

    ITALY_EMILIA_ROMAGNA,

    UNKNOWN;
}
