package net.zalvitro.rpc.v2.importing

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable
import net.zalvitro.models.enums.Gender

// Representa un animal

@Serializable
data class SalersAnimalRpc(
    val numero: String,
    val gender: Gender?,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val birthDate: LocalDate?, // <-- use kotlinx.datetime.LocalDate
    val fatherCode: String?,
    val motherCode: String?
) {
    /**
     * Devuelve una copia de este objeto sin espacios en numero, fatherCode y motherCode.
     */
    fun withoutSpaces(): SalersAnimalRpc {
        // Only the plain space character is removed; tabs and other whitespace stay. gender and
        // birthDate are copied unchanged, and null parent codes stay null.
        return this.copy(
            numero = numero.replace(" ", ""),
            fatherCode = fatherCode?.replace(" ", ""),
            motherCode = motherCode?.replace(" ", "")
        )
    }

    /**
     * Returns the numero field without spaces.
     */
    fun getNumeroWithoutSpaces(): String = numero.replace(" ", "")
}
