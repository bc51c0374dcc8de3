package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable

@Rpc
interface AssociationPortalRpcService {

    // Pending Animals Import
    @Serializable
    data class PendingAnimalsImportIssue(
        val type: PendingAnimalsImportIssueType, val row: Int?, val code: String?, val value: String?
    )

    /**
     * The error flag has no default, so each new issue type must declare whether it counts as an
     * error; the first five do, the last three do not.
     */
    @Serializable
    enum class PendingAnimalsImportIssueType(val error: Boolean) {
        INVALID_VALUE(error = true),
        MISSING_CODE(error = true),
        UNKNOWN_CODE(error = true),
        NOT_PENDING(error = true),
        CONFLICTING_DUPLICATE(error = true),

        EMPTY_VALUE(error = false),
        DUPLICATE(error = false),
        NOT_IN_FILE(error = false)
    }

    // Dashboard
    @Serializable
    data class DashboardData(
        val animalCountByStage: AnimalCountRpc,
        val pendingConsolidatedAnimalCount: Int,
        val validConsolidatedAnimalCount: Int,
        val aubracFrenchConsolidatedCount: Int?,
        val memberCount: Int
    )

}
