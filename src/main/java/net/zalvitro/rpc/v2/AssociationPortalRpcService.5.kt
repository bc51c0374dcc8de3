package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable

@Rpc
interface AssociationPortalRpcService {

    // Reasons an uploaded pending animals import file is rejected.
    @Serializable
    enum class PendingAnimalsImportFileError { NOT_XLSX, NO_DROPDOWN }

    @Serializable
    sealed interface PendingAnimalsImportCheck {

        @Serializable
        data class Errors(
            val errors: List<PendingAnimalsImportIssue>,
        ) : PendingAnimalsImportCheck

        /**
         * Ready can still carry rejected rows and warnings alongside the validated count.
         */
        @Serializable
        data class Ready(
            val validatedCount: Int,
            val rejectedCount: Int,
            val warnings: List<PendingAnimalsImportIssue>,
        ) : PendingAnimalsImportCheck

    }
}
