/*
 * Serialized by constant name, so renaming a constant changes the value peers exchange.
 */
package net.zalvitro.models.animal

import kotlinx.serialization.Serializable

/**
 * An animal's validation status; also the filter of the portal's animal listings.
 */
@Serializable
enum class AnimalFilter {
    PENDING,
    VALID,
    REJECTED,
}
