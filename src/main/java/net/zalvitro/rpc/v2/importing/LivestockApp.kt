/*
 * Serializable record with a single required name and no default, so decoding fails when it is
 * absent.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.serialization.Serializable

@Serializable
data class LivestockApp(
    val name: String
)
