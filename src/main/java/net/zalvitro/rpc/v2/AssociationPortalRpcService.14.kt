package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Rpc
interface AssociationPortalRpcService {

    // -------------------------------------------------------------------------
    // 血统书文件导入
    // -------------------------------------------------------------------------

    @Serializable
    sealed interface PedigreeFileImportResult {
        @Serializable
        data class Success(val importedCount: Int) : PedigreeFileImportResult

        // Serial names keep the "Failue" spelling used on the wire.
        @Serializable
        @SerialName("net.zalvitro.rpc.v2.AssociationPortalRpcService.PedigreeFileImportResult.Failue")
        sealed interface Failure : PedigreeFileImportResult {
            /**
             * Explicit serial names let these objects be renamed in Kotlin without changing the
             * wire discriminator.
             */
            @Serializable
            @SerialName("net.zalvitro.rpc.v2.AssociationPortalRpcService.PedigreeFileImportResult.Failue.DuplicatedFile")
            data object DuplicatedFile : Failure

            @Serializable
            @SerialName("net.zalvitro.rpc.v2.AssociationPortalRpcService.PedigreeFileImportResult.Failue.ImportError")
            data object ImportError : Failure
        }
    }
}
