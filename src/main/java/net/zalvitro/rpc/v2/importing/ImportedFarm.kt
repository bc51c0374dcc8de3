/*
 * Serializable farm record where code is required, and name, shortCode and nif default to null
 * when absent.
 */
package net.zalvitro.rpc.v2.importing

import kotlinx.serialization.Serializable

@Serializable
data class ImportedFarm(
    val code: String,
    val name: String? = null,
    val shortCode: String? = null,
    val nif: String? = null
)
