/*
 * A serializable record of one tutorial: its text metadata, its duration in seconds, and its
 * narration, chapter and question moments.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input; they then become empty lists, null or
 * false.
 */
@Serializable
data class RecordedTutorial(
    val flow: String,
    val language: String,
    val title: String,
    val description: String,
    val durationSeconds: Int,
    val narration: List<TutorialMoment>,
    val chapters: List<TutorialMoment> = emptyList(),
    val questions: List<TutorialMoment> = emptyList(),
    val appVersion: String? = null,
    val commit: String? = null,
    val ttsEngine: String? = null,
    val narrationAudioComplete: Boolean = false,
    val regions: List<String> = emptyList(),
)
