/*
 * Serializable wrapper that holds a list of published tutorial paths.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class RecordedTutorialPaths(val paths: List<PublishedTutorialPath>) {
    companion object
}
