package net.zalvitro.rpc.v1.importing

import kotlinx.serialization.Serializable

/** An imported farm. */
@Serializable
public data class ImportedFarm(
  val code: String,
  val name: String? = null,
  val shortCode: String? = null,
  val nif: String? = null,
)
