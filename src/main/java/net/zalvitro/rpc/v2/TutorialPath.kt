/*
 * Serializable tutorial path record; next falls back to null when omitted from input.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class TutorialPath(
    val id: String,
    val title: String,
    val description: String,
    val flows: List<String>,
    val next: String? = null,
) {
    companion object
}
