/*
 * Checks the tutorial-video helpers. It covers language fallback when a decoded catalog is
 * narrowed to one language, filtering of videos and paths by a region set, and repair of the
 * next-path chain once paths drop out. It also covers stepping from a video to the next video or
 * path, and URL building on one video. Small builders give videos and paths predictable fields,
 * and the first test shares one decoded JSON catalog.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class TutorialVideosTest {
    /**
     * Because regions is a vararg after the defaulted language, any call that passes regions must
     * also pass language positionally, as in video("cat", "en", "es-ct"). videoUrl is relative and
     * pageUrl already carries a query; the URL test depends on both.
     */
    private fun video(flow: String, language: String = "en", vararg regions: String) =
        TutorialVideo(flow, language, "$flow $language", "", 60, "videos/$flow.mp4", "https://www.youtube.com/watch?v=$flow", regions = regions.toList())

    /**
     * The id doubles as the title. next must be named, since every positional argument after id
     * lands in flows.
     */
    private fun path(id: String, vararg flows: String, next: String? = null) = TutorialPath(id, id, "", flows.toList(), next)

    /**
     * Path start lists flow gone, which no video has, and points next at old, whose only flow is
     * gone. extra exists only in ca, and the ca playlist carries an extra &si parameter.
     */
    private val catalogJson =
        """
        {
          "playlists": {"en": "https://www.youtube.com/playlist?list=PLen", "ca": "https://www.youtube.com/playlist?list=PLca&si=x"},
          "videos": [
            {"video": {"flow": "intro", "language": "en", "title": "Intro", "description": "", "durationSeconds": 30, "videoUrl": "i.mp4", "pageUrl": "i"}, "narrationFingerprint": "n1", "publishedAt": "2025-01-01"},
            {"video": {"flow": "data", "language": "ca", "title": "Dades", "description": "", "durationSeconds": 40, "videoUrl": "d.mp4", "pageUrl": "d"}, "narrationFingerprint": "n2", "publishedAt": "2025-01-02"},
            {"video": {"flow": "extra", "language": "ca", "title": "Extra", "description": "", "durationSeconds": 50, "videoUrl": "e.mp4", "pageUrl": "e"}, "narrationFingerprint": "n3", "publishedAt": "2025-01-03"},
            {"video": {"flow": "data", "language": "en", "title": "Data", "description": "", "durationSeconds": 40, "videoUrl": "d.mp4", "pageUrl": "d"}, "narrationFingerprint": "n4", "publishedAt": "2025-01-04"},
            {"video": {"flow": "export", "language": "en", "title": "Export", "description": "", "durationSeconds": 20, "videoUrl": "x.mp4", "pageUrl": "x"}, "narrationFingerprint": "n5", "publishedAt": "2025-01-05"}
          ],
          "paths": [
            {"id": "start", "titles": {"en": "Start", "ca": "Inici"}, "descriptions": {"en": "First steps"}, "flows": ["intro", "gone", "data"], "next": "old"},
            {"id": "old", "titles": {}, "descriptions": {}, "flows": ["gone"]}
          ]
        }
        """
    /**
     * appVersion and retired are absent from the JSON, so decoding relies on their defaults, which
     * the first test checks.
     */
    private val catalog = Json.decodeFromString(TutorialVideoCatalog.serializer(), catalogJson)

    @Test
    fun catalogForALanguageFallsBackToEnglish() {
        val catalan = catalog.forLanguage("ca")
        // For ca, each flow takes its Catalan entry when there is one and the English entry
        // otherwise. The order follows the English entries (intro, data, export), with
        // Catalan-only extra appended even though it comes earlier in the JSON.
        assertEquals(listOf("intro" to "en", "data" to "ca", "export" to "en", "extra" to "ca"), catalan.videos.map { it.flow to it.language })
        // The &si=x suffix is expected to be dropped.
        assertEquals("https://www.youtube.com/playlist?list=PLca", catalan.playlistUrl)
        // The path takes the Catalan title and falls back to the English description. It loses the
        // videoless flow gone, and next ends null because old would keep no flow.
        assertEquals(listOf(TutorialPath("start", "Inici", "First steps", listOf("intro", "data"))), catalan.paths)
        assertEquals(emptyList(), catalog.retired)
        assertNull(catalog.videos.first().appVersion)

        val french = catalog.forLanguage("fr")
        // With no French entries only the English videos remain, so Catalan-only extra is gone and
        // the playlist falls back to English.
        assertEquals(listOf("intro", "data", "export"), french.videos.map { it.flow })
        assertEquals("https://www.youtube.com/playlist?list=PLen", french.playlistUrl)
        // The fallback goes to English only, so a title present just in ca gives an empty string
        // for fr.
        assertEquals("", PublishedTutorialPath("p", mapOf("ca" to "x"), emptyMap(), emptyList()).localize("fr").title)
        assertNull(TutorialVideoCatalog().forLanguage("en").playlistUrl)

        // findVideo matches flow and language exactly with no fallback, so extra in en is null.
        // The returned entry's id is its flow.
        assertEquals("n2", catalog.findVideo("data", "ca")?.narrationFingerprint)
        assertEquals("data", catalog.findVideo("data", "ca")?.id)
        assertNull(catalog.findVideo("extra", "en"))
    }

    @Test
    fun regionFilterKeepsTheVideosOfTheAppLanguageAndFlowRegion() {
        // The text is trimmed and upper-cased, and its country prefix ES is added. The number adds
        // entries of its own: ES-CT and ca for 2, ES and fr for 5. Null text with 99 gives an
        // empty set.
        assertEquals(setOf("ES-GA", "ES", "ES-CT", "ca"), buildLanguageSet(" es-ga ", 2))
        assertEquals(setOf("ES", "fr"), buildLanguageSet("  ", 5))
        assertEquals(emptySet(), buildLanguageSet(null, 99))

        // Paths a, b and c form a cycle through next. Regions vary in case and level: es-ct is
        // lower case, ES-X is a subregion of ES, and FR is another country.
        val list =
            TutorialVideoList(
                "es", null,
                listOf(video("all"), video("cat", "en", "es-ct"), video("gal", "en", "ES-GA"), video("spain", "en", "ES-X"), video("fr", "en", "FR")),
                listOf(path("a", "all", "cat", next = "b"), path("b", "gal", next = "c"), path("c", "spain", next = "a")),
            )
        // The set is {ES-CT, ca}. all has no regions and is kept, and cat's es-ct matches ES-CT
        // regardless of case.
        val catalan = filterVideosByLanguages(list, buildLanguageSet(null, 2))
        assertEquals(listOf("all", "cat"), catalan.videos.map { it.flow })
        // b and c lose their only flows and are dropped. The chain from a runs b, c and back to a
        // itself, so next becomes null instead of looping.
        assertEquals(listOf(path("a", "all", "cat")), catalan.paths)

        val spanish = filterVideosByLanguages(list, setOf("ES"))
        // The country entry ES matches every ES subregion, so only FR is dropped and all three
        // paths keep their links.
        assertEquals(listOf("all", "cat", "gal", "spain"), spanish.videos.map { it.flow })
        assertEquals(listOf(path("a", "all", "cat", next = "b"), path("b", "gal", next = "c"), path("c", "spain", next = "a")), spanish.paths)

        // Upper-case DE matches a de-BY video. Lower-case de and another subregion, de-NW, do not,
        // and a country-wide de video is not matched by a subregion entry.
        assertEquals(true, video("x", "en", "de-BY").matchesRegions(setOf("DE")))
        assertEquals(false, video("x", "en", "de-BY").matchesRegions(setOf("de", "de-NW")))
        assertEquals(false, video("x", "en", "de").matchesRegions(setOf("de-BY")))
    }

    @Test
    fun removedPathsAreSkippedInTheNextChainWithoutLooping() {
        // A path is dropped when none of its flows is in the set. a skips the dropped b and points
        // to c. c leads through b back to itself, so it gets null. d and e loop, so d also ends
        // with null.
        val paths = listOf(path("a", "x", next = "b"), path("b", "gone", next = "c"), path("c", "y", next = "b"), path("d", "z", next = "e"), path("e", "gone", next = "d"))
        assertEquals(
            listOf(path("a", "x", next = "c"), path("c", "y"), path("d", "z")),
            filterPathsByLanguages(paths, setOf("x", "y", "z")),
        )
    }

    @Test
    fun navigationMovesToTheNextVideoThenTheNextPath() {
        // Flow c has no video in the list, so it is skipped both when stepping and when listing a
        // path's videos.
        val first = path("first", "a", "b", "c", next = "second")
        val second = path("second", "d", "a")
        val list = TutorialVideoList("en", null, listOf(video("a"), video("b"), video("d")), listOf(first, second))

        // Without a path id the search uses the path holding the flow, which is first for a, and
        // returns the next video in it.
        assertEquals(TutorialSelection.Video(video("b"), first), findAdjacentItem(list, "a", null))
        // After b, the only remaining flow c has no video, so the result is the next path.
        assertEquals(TutorialSelection.Path(second), findAdjacentItem(list, "b", null))
        assertEquals(TutorialSelection.Video(video("a"), second), findAdjacentItem(list, "d", "second"))
        // a is last in second, and second has no next.
        assertNull(findAdjacentItem(list, "a", "second"))
        // An unknown path id falls back to the path containing the flow, and so does a path that
        // lacks the flow, as with d in first.
        assertEquals(TutorialSelection.Video(video("b"), first), findAdjacentItem(list, "a", "missing"))
        assertEquals(TutorialSelection.Video(video("a"), second), findAdjacentItem(list, "d", "first"))
        assertNull(findAdjacentItem(list, "unknown", null))

        assertEquals(first, findPathById(list, "first"))
        assertEquals(listOf(video("a"), video("b")), getVideosForPath(list, first))
        assertEquals(second, findPathContaining(list, "d"))
        assertNull(findPathContaining(list, "c2"))
    }

    @Test
    fun videoUrls() {
        val v = video("intro").copy(subtitlesUrl = "subs/intro.vtt")
        // An offset of zero or below leaves the page URL unchanged. A positive one is appended as
        // &t= after the existing query.
        assertEquals(v.pageUrl, v.getPageUrlAt(0))
        assertEquals(v.pageUrl, v.getPageUrlAt(-3))
        assertEquals("https://www.youtube.com/watch?v=intro&t=75", v.getPageUrlAt(75))

        // Both base forms must join with a single slash. The relative video and subtitle URLs are
        // resolved against the base, while the absolute page URL and the null thumbnail stay as
        // they are.
        for (base in listOf("https://cdn.example.com/t", "https://cdn.example.com/t/")) {
            val resolved = v.withBaseUrl(base)
            assertEquals("https://cdn.example.com/t/videos/intro.mp4", resolved.videoUrl)
            assertEquals(v.pageUrl, resolved.pageUrl)
            assertEquals("https://cdn.example.com/t/subs/intro.vtt", resolved.subtitlesUrl)
            assertNull(resolved.thumbnailUrl)
        }
    }
}
