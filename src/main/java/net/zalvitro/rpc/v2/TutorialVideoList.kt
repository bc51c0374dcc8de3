/*
 * Serializable tutorial videos for one language; missing paths default to an empty list.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class TutorialVideoList(
    val language: String,
    val playlistId: String?,
    val videos: List<TutorialVideo>,
    val paths: List<TutorialPath> = emptyList(),
) {
    /**
     * Null whenever playlistId is null, otherwise a YouTube playlist URL.
     */
    val playlistUrl: String?
        get() = playlistId?.let { "https://www.youtube.com/playlist?list=$it" }
}
