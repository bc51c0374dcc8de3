package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class TutorialVideo(
    val flow: String,
    val language: String,
    val title: String,
    val description: String,
    val durationSeconds: Int,
    val videoUrl: String,
    val pageUrl: String,
    val subtitlesUrl: String? = null,
    val thumbnailUrl: String? = null,
    val youtubeId: String? = null,
    val chapters: List<TutorialMoment> = emptyList(),
    val questions: List<TutorialMoment> = emptyList(),
    val narration: List<TutorialMoment> = emptyList(),
    /** Region codes this video is relevant for. An empty list means the
     *  video matches ALL regions. */
    val regions: List<String> = emptyList(),
) {
    /**
     * True if this video is relevant for any of the [selected] codes.
     *
     * Matching rules:
     * - [regions] empty ⇒ matches for everyone.
     * - An entry in [regions] equal (ignoring case) to a selected code
     *   matches.
     * - Otherwise the part of the entry before the first '-' is checked
     *   with [matchesRegion].
     */
    fun matchesRegions(selected: Set<String>): Boolean {
        // Entry "de-BY" with selected {"de"} matches through its prefix "de", but no longer once
        // "de-NW" is also selected. An entry without '-' yields "" here and so matches only
        // exactly.
        return regions.isEmpty() || regions.any { region ->
            selected.any { it.equals(region, ignoreCase = true) } ||
                matchesRegion(region.substringBefore('-', ""), selected)
        }
    }

    /** True if [region] is non-empty, is itself among [selected] (ignoring
     *  case), and no selected code starts with "[region]-". */
    private fun matchesRegion(region: String, selected: Set<String>): Boolean =
        region.isNotEmpty() && selected.any { it.equals(region, ignoreCase = true) } &&
            selected.none { it.startsWith("$region-", ignoreCase = true) }

    /**
     * `pageUrl` + `&t=` seconds. `0` or less → `pageUrl` unchanged.
     */
    fun getPageUrlAt(seconds: Int): String =
        if (seconds <= 0) pageUrl else "$pageUrl&t=$seconds"

    /**
     * Resolves relative video, page, subtitle and thumbnail URLs (those
     * without "://") against [base].
     */
    fun withBaseUrl(base: String): TutorialVideo {
        val root = base.trimEnd('/') + "/"
        fun abs(u: String?): String? {
            if (u == null) return null
            return if ("://" !in u) root + u else u
        }
        // abs never returns null for a non-null input, so the !! on the two required URLs cannot
        // throw; youtubeId is kept unchanged.
        return copy(
            videoUrl = abs(videoUrl)!!,
            pageUrl = abs(pageUrl)!!,
            subtitlesUrl = abs(subtitlesUrl),
            thumbnailUrl = abs(thumbnailUrl),
        )
    }
}
