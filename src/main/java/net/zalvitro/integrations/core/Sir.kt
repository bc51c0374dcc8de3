package net.zalvitro.integrations.core

import kotlinx.serialization.Serializable

/** A regional SIR (the official livestock register). */
interface Sir {
    /** The user's credentials for a SIR. */
    @Serializable
    data class Auth(
        val username: String,
        val password: String,
    )
}
