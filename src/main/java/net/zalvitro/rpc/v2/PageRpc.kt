/*
 * Serializable page of items of any element type, with the total count, page index and page size.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class PageRpc<T>(
    val items: List<T>,
    val totalCount: Int,
    val page: Int,
    val pageSize: Int,
) {
    companion object;
}
