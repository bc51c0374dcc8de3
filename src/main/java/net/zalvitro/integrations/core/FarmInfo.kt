package net.zalvitro.integrations.core

import kotlinx.serialization.Serializable

/** A farm as a SIR names it. */
@Serializable
data class FarmInfo(
    val code: String,
    val shortCode: String?,
    val name: String?,
)
