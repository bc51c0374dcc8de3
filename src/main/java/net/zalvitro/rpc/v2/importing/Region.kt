package net.zalvitro.rpc.v2.importing

/**
 * Enum that defines the different regions/provinces
 */
enum class Region {

    ARAGON,

    MADRID,

    CATALUNYA,

    GALICIA,

    VALENCIA,

    CASTILLA_LA_MANCHA,

    CASTILLA_LEON,

    ITALY_EMILIA_ROMAGNA,

    /**
     * Inserting regions above this entry shifts ordinals, including UNKNOWN's.
     */
    UNKNOWN
}
