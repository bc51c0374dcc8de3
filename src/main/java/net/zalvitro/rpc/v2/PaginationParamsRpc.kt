/*
 * Serializable request that pairs a page number with a page size.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class PaginationParamsRpc(
    val page: Int,
    val pageSize: Int,
)
