package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable

@Rpc
public interface AssociationPortalRpcService {

    /**
     * Sealed and serializable, so the wire format names the concrete subtype; renaming either
     * subclass changes it.
     */
    @Serializable
    public sealed interface FarmRpc {
        /**
         * Every field here may be null; only the subtypes carry a non-null id.
         */
        public val code: String?
        public val name: String?
        public val shortCode: String?
    }

    @Serializable
    public data class ConsolidatedFarmRpc(
        public val id: String,
        override val code: String?,
        override val name: String?,
        override val shortCode: String?,
    ) : FarmRpc

    @Serializable
    public data class ExploitationFarmRpc(
        public val id: String,
        override val code: String?,
        override val name: String?,
        override val shortCode: String?,
    ) : FarmRpc
}
