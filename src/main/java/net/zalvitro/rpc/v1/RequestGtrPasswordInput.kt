package net.zalvitro.rpc.v1

import kotlinx.serialization.Serializable

/**
 * Request payload for requesting a GTR password.
 */
@Serializable
data class RequestGtrPasswordInput(
    val name: String,
    val id: String,
    val region: String,
    val mobile: String,
    val email: String,
    val location: String
)
