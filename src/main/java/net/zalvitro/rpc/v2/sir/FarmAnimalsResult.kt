/*
 * Pairs one farm's FarmInfo with the SirResponse holding its SirAnimalWithRace list, so both
 * serialize together as one kotlinx value.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.serialization.Serializable
import net.zalvitro.integrations.core.FarmInfo
import net.zalvitro.integrations.core.SirAnimalWithRace
import net.zalvitro.integrations.core.SirResponse

@Serializable
data class FarmAnimalsResult(
    val farmInfo: FarmInfo,
    val result: SirResponse<List<SirAnimalWithRace>>,
)
