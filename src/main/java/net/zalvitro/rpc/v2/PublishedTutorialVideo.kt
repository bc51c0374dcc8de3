/*
 * Serializable record pairing a tutorial video with its narration fingerprint and publish time;
 * app version and commit default to null.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class PublishedTutorialVideo(
    val video: TutorialVideo,
    val narrationFingerprint: String,
    val publishedAt: String,
    val appVersion: String? = null,
    val commit: String? = null,
) {
    /** Identifier of the wrapped video. */
    val id: String
        get() = video.flow

    companion object
}
