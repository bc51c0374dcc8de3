package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically, with each variant tagged by its qualified class name, so renaming or
 * moving a variant breaks previously encoded data.
 */
@Serializable
sealed interface ExcelOrigin {

    /**
     * The file was made from the app's own template.
     */
    @Serializable
    object ZalvitroTemplate : ExcelOrigin

    /**
     * The file was obtained from an official source for a country and, optionally, a region.
     */
    @Serializable
    class OfficialExcelFile(
        val countryCode: String,
        val regionIsoCode: String?,
    ) : ExcelOrigin

    /**
     * The file was obtained from an external app.
     */
    @Serializable
    class ExternalApp(val app: LivestockApp) : ExcelOrigin
}
