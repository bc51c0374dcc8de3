/*
 * Pairs one farm's FarmInfo with the SirResponse holding its SirAvailableCode list, so both
 * serialize together as one kotlinx value.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.serialization.Serializable
import net.zalvitro.integrations.core.FarmInfo
import net.zalvitro.integrations.core.SirAvailableCode
import net.zalvitro.integrations.core.SirResponse

@Serializable
data class FarmAvailableCodesResult(
    val farmInfo: FarmInfo,
    val result: SirResponse<List<SirAvailableCode>>,
)
