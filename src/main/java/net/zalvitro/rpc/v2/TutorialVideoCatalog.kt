package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

/**
 * Tutorial video catalog: per-language playlists, published videos, learning paths and retired files.
 *
 * Flow order follows the English list ([DEFAULT_LANGUAGE]) when a flow is shared across languages.
 */
@Serializable
data class TutorialVideoCatalog(
    /** Language id → full playlist URL. */
    val playlists: Map<String, String> = emptyMap(),
    /** All published videos across languages; duplicates by [PublishedTutorialVideo.flow] are allowed. */
    val videos: List<PublishedTutorialVideo> = emptyList(),
    /** Published learning paths (flow sequences). */
    val paths: List<PublishedTutorialPath> = emptyList(),
    /** Files retired from the catalog. */
    val retired: List<RetiredFile> = emptyList(),
) {
    companion object {
        const val DEFAULT_LANGUAGE = "en"
    }

    /** Videos for [language], in English list order; languages without their own video for a flow use the English one. */
    fun forLanguage(language: String): TutorialVideoList {
        val langVideos =
            videos.filter { it.video.language == language }.map { it.video }
        // English entries fill only the flows the language lacks; when language is the default,
        // this is always empty.
        val missingFlows =
            videos
                .filter { pv ->
                    pv.video.language == DEFAULT_LANGUAGE && langVideos.none { it.flow == pv.video.flow }
                }.map { it.video }
        val canonicalOrder =
            videos.filter { it.video.language == DEFAULT_LANGUAGE }.map { it.video.flow }
        // Language entries come before fallbacks, so the stable sort keeps them first among
        // entries with the same flow.
        val orderedVideos = (langVideos + missingFlows).sortedWith(IdOrderComparator(canonicalOrder))

        // Null when neither the language nor English has a playlist.
        val playlistUrl = playlists[language] ?: playlists[DEFAULT_LANGUAGE]

        // Paths are filtered to the flows that have a video in this list.
        val orderFlows = orderedVideos.map { it.flow }.toSet()
        return TutorialVideoList(
            language = language,
            playlistId = playlistUrl?.substringAfter("list=")?.substringBefore('&'),
            videos = orderedVideos,
            paths = filterPathsByLanguages(paths.map { it.localize(language) }, orderFlows),
        )
    }

    /** Published video for (flow, language), or null when there is no video for that exact pair. */
    fun findVideo(
        flow: String,
        language: String,
    ): PublishedTutorialVideo? = videos.find { it.video.flow == flow && it.video.language == language }

    private class IdOrderComparator(
        private val order: List<String>,
    ) : Comparator<TutorialVideo> {
        override fun compare(
            o1: TutorialVideo,
            o2: TutorialVideo,
        ): Int {
            // A flow missing from the English list gets order.size, so it sorts after every listed
            // flow; sortedWith is stable, so such flows keep their input order.
            val i1 = order.indexOf(o1.flow).let { if (it >= 0) it else order.size }
            val i2 = order.indexOf(o2.flow).let { if (it >= 0) it else order.size }
            return i1.compareTo(i2)
        }
    }
}
