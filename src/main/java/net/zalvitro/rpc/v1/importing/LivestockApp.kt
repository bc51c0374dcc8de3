package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

/** Identifies a livestock application to import data from, by name. */
@Serializable
public data class LivestockApp(val name: String)
