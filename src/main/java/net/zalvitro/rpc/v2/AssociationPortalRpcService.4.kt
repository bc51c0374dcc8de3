package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.Serializable

@Rpc
interface AssociationPortalRpcService {
    @Serializable
    sealed interface UserValidationSummary {
        /**
         * registeredByOthers defaults to 0, so a payload without that field still decodes as
         * Counts.
         */
        @Serializable
        data class Counts(
            val pending: Int,
            val valid: Int,
            val rejected: Int,
            val youngUnregistered: Int,
            val registrable: Int,
            val missingData: Int,
            val registeredByOthers: Int = 0
        ) : UserValidationSummary

        /**
         * A summary is either this or Counts, so it carries no figures at all.
         */
        @Serializable
        data object NotSharingData : UserValidationSummary
    }

    @Serializable
    sealed interface PendingAnimalsImportCheck {
        @Serializable
        data class FileError(val error: PendingAnimalsImportFileError) :
            PendingAnimalsImportCheck
    }
}
