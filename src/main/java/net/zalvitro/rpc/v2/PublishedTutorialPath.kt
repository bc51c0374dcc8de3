package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

/**
 * Omitting next decodes as null; titles and descriptions are keyed by language, with "en" as the
 * fallback.
 */
@Serializable
data class PublishedTutorialPath(
	val id: String,
	val titles: Map<String, String>,
	val descriptions: Map<String, String>,
	val flows: List<String>,
	val next: String? = null,
) {
	// Missing translations fall back to English, then to an empty string.
	fun localize(language: String): TutorialPath =
		TutorialPath(
			id = id,
			title = titles[language] ?: titles["en"] ?: "",
			description = descriptions[language] ?: descriptions["en"] ?: "",
			flows = flows,
			next = next,
		)
}
