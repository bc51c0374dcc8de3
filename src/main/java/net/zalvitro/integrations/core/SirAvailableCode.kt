package net.zalvitro.integrations.core

import kotlinx.serialization.Serializable

/** An identification code a farm may still use. */
@Serializable
data class SirAvailableCode(
    val code: String,
)
