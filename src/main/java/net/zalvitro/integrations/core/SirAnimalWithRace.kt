package net.zalvitro.integrations.core

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import net.zalvitro.models.enums.Gender

/** An animal as a SIR lists it, with its race. */
@Serializable
data class SirAnimalWithRace(
    val code: String,
    val gender: Gender?,
    val birthDate: LocalDate?,
    val race: String?,
)
