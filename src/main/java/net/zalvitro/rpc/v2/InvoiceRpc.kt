/*
 * Serializable invoice record with a nullable date, price and VAT, plus a hasFile flag.
 */
package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceRpc(
    val id: Int,
    val date: LocalDate?,
    val price: Double?,
    val vat: Double?,
    val hasFile: Boolean
) {
    companion object;
}
