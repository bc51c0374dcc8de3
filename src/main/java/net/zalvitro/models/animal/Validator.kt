package net.zalvitro.models.animal

import kotlinx.serialization.Serializable

/**
 * Who validated a consolidated animal.
 */
@Serializable
data class Validator(
    val id: String,
    val name: String?,
)
