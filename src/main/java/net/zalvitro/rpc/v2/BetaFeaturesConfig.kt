/*
 * Serializable on/off switches for beta features; every flag defaults to false, so a field absent
 * from the input decodes as disabled.
 */
package net.zalvitro.rpc.v2

import kotlinx.serialization.Serializable

@Serializable
data class BetaFeaturesConfig(
    val piganLists: Boolean = false,
    val ovznetLists: Boolean = false,
    val jcylLists: Boolean = false,
    val farmerAssociationPortal: Boolean = false,
    val movements: Boolean = false
)
