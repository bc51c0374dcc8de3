/*
 * Serialized by constant name; a consolidated animal has one of just these two origins.
 */
package net.zalvitro.models.animal

import kotlinx.serialization.Serializable

/**
 * Where a consolidated animal comes from: registered by a member, or imported from the Aubrac
 * France pedigree file.
 */
@Serializable
enum class ConsolidationOrigin {
    USER_REGISTRATION,
    AUBRAC_FRANCE,
}
