package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import net.zalvitro.models.animal.AnimalFilter

/**
 * With kotlinx.rpc every member must be a suspend function whose parameter and result types can be
 * serialized. Any signature change alters the contract shared by client and server.
 */
@Rpc
interface AssociationPortalRpcService {
    /**
     * A null result is a valid answer, so callers must handle it rather than assume a dashboard.
     */
    suspend fun getAssociationPortalDashboard(authToken: String, associationId: String): DashboardData?
    suspend fun getAssociationPortalMembers(authToken: String, associationId: String): List<MemberRpc>
    /**
     * Members are addressed by memberId alone. No associationId is passed here or in the other
     * member updates.
     */
    suspend fun deleteAssociationPortalMember(authToken: String, memberId: String)
    suspend fun getAssociationPortalAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?,
        filter: AnimalFilter?
    ): PageRpc<AnimalRpc>
    suspend fun addAssociationPortalMember(
        authToken: String,
        associationId: String,
        email: String,
        isAdmin: Boolean
    )
    suspend fun updateAssociationPortalMemberIsAdmin(
        authToken: String,
        memberId: String,
        isAdmin: Boolean
    )
    /**
     * Unlike the other animal listings, this one takes no AnimalFilter, only a free-text search.
     */
    suspend fun getAssociationPortalAubracFranceAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?
    ): PageRpc<AnimalRpc>


    /**
     * This is the only upload that takes no associationId. The filename travels separately from
     * the raw bytes.
     */
    suspend fun importAubracConsolidatedData(
        authToken: String,
        filename: String,
        file: ByteArray
    ): PedigreeFileImportResult

    suspend fun getAssociationPortalAnimal(
        authToken: String,
        associationId: String,
        animalId: String
    ): ConsolidatedAnimalDetailRpc

    /**
     * The tree root is nullable, so an animal may come back without a family tree.
     */
    suspend fun getAssociationPortalAnimalFamilyTree(
        authToken: String,
        associationId: String,
        animalId: String
    ): AnimalTreeNodeRpc?

    suspend fun getMyUnconsolidatedIncompleteAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc
    ): PageRpc<UnconsolidatedBirthRpc>

    suspend fun getConsolidatedAnimalIdsByCode(
        authToken: String,
        animals: List<ConsolidatedAnimalCodeRef>
    ): List<ConsolidatedAnimalIdMatch>

    suspend fun updateAssociationPortalMemberUserCheck(
        authToken: String,
        memberId: String,
        userCheck: Boolean
    )

    suspend fun getMyConsolidatedAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?,
        filter: AnimalFilter?
    ): PageRpc<AnimalRpc>

    suspend fun getPendingAnimalsForUser(
        authToken: String,
        associationId: String,
        userId: String
    ): List<AnimalRpc>

    suspend fun updateConsolidatedAnimalValidation(
        authToken: String,
        associationId: String,
        animalCode: String,
        filter: AnimalFilter
    )

    suspend fun updateUserAnimalValidation(
        authToken: String,
        associationId: String,
        userId: String,
        animalCode: String,
        filter: AnimalFilter
    )

    // -------------------------------------------------------------------------
    // PDF / XLSX export
    // -------------------------------------------------------------------------

    suspend fun getAssociationPortalPedigreePdf(
        authToken: String,
        associationId: String,
        animalId: String,
        language: Language
    ): ByteArray


    suspend fun getPendingAnimalsXlsx(
        authToken: String,
        associationId: String,
        userId: String,
        language: XlsxLanguage
    ): ByteArray


    suspend fun checkPendingAnimalsValidationImport(
        authToken: String,
        associationId: String,
        userId: String,
        file: ByteArray
    ): PendingAnimalsImportCheck

    /**
     * This takes the same arguments and returns the same type as
     * checkPendingAnimalsValidationImport, so one file can go through both calls.
     */
    suspend fun importPendingAnimalsValidation(
        authToken: String,
        associationId: String,
        userId: String,
        file: ByteArray
    ): PendingAnimalsImportCheck

    suspend fun getUserValidationSummary(
        authToken: String,
        associationId: String,
        userId: String
    ): UserValidationSummary

    suspend fun registerUserAnimalsForValidation(
        authToken: String,
        associationId: String,
        userId: String
    ): Int
}
