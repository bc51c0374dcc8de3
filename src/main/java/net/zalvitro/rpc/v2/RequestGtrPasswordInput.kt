package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

// ----- Input types -----
@Serializable
data class RequestGtrPasswordInput(
    val name: String,
    val id: String,
    val region: String,
    val mobile: String,
    val email: String,
    val location: String
)
