/*
 * Serializable record pairing a text string with an integer start offset.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class TutorialMoment(
    val startSeconds: Int,
    val text: String
)
