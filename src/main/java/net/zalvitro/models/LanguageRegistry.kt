/*
 * Keeps six fixed languages in a private read-only list and finds one by id; no id repeats, so the
 * first match is the only one.
 */
package net.zalvitro.models

/**
 * The app's languages by numeric id. Co-official languages carry the region of their community,
 * coded as ISO 3166-2 like the tutorial videos' regions.
 */
object LanguageRegistry {
    data class Region(val code: String)

    data class Language(val id: Int, val code: String, val region: Region? = null)

    private val languages =
        listOf(
            Language(1, "es"),
            Language(2, "ca", Region("ES-CT")),
            Language(3, "gl", Region("ES-GA")),
            Language(4, "eu", Region("ES-PV")),
            Language(5, "fr"),
            Language(6, "en"),
        )

    /**
     * Scans in list order; an id outside 1 to 6, such as 0, returns null.
     */
    fun findById(id: Int): Language? = languages.firstOrNull { it.id == id }
}
