/*
 * Serializable record pairing a path string with a since string, both unparsed.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class RetiredFile(
    val path: String,
    val since: String
)
