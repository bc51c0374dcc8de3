package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc
import net.zalvitro.models.validation.AnimalFilter

/**
 * Every method here forms the wire contract shared by client and server, so changing any signature
 * affects both sides. Methods must stay suspend for the generated stubs.
 */
@Rpc
interface AssociationPortalRpcService {

    suspend fun getAssociationPortalDashboard(
        authToken: String,
        associationId: String,
    ): DashboardData

    suspend fun getAssociationPortalMembers(
        authToken: String,
        associationId: String,
    ): List<MemberRpc>

    /**
     * Unlike most calls here, this takes only a memberId and no associationId, so the caller never
     * names the association.
     */
    suspend fun deleteAssociationPortalMember(
        authToken: String,
        memberId: String,
    )

    suspend fun getAssociationPortalAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?,
        validationStatus: AnimalFilter?,
    ): PageRpc<AnimalRpc>

    suspend fun addAssociationPortalMember(
        authToken: String,
        associationId: String,
        email: String,
        isAdmin: Boolean,
    )

    /**
     * Like member deletion, this is addressed by memberId alone, without an associationId.
     */
    suspend fun updateAssociationPortalMemberIsAdmin(
        authToken: String,
        memberId: String,
        isAdmin: Boolean,
    )

    suspend fun getAssociationPortalAubracFranceAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?,
    ): PageRpc<AnimalRpc>

    /**
     * This is the only upload here without an associationId. Only the token, file name and bytes
     * reach the server.
     */
    suspend fun importAubracConsolidatedData(
        authToken: String,
        filename: String,
        file: ByteArray,
    ): PedigreeFileImportResult

    suspend fun getAssociationPortalAnimal(
        authToken: String,
        associationId: String,
        animalId: String,
    ): ConsolidatedAnimalDetailRpc

    suspend fun getAssociationPortalAnimalFamilyTree(
        authToken: String,
        associationId: String,
        animalId: String,
    ): AnimalTreeNodeRpc

    suspend fun getMyUnconsolidatedIncompleteAnimals(

        authToken: String,

        associationId: String,

        pagination: PaginationParamsRpc,

        ): PageRpc<UnconsolidatedBirthRpc>

    suspend fun getConsolidatedAnimalIdsByCode(

        authToken: String,

        animals: List<ConsolidatedAnimalCodeRef>,
    ): List<ConsolidatedAnimalIdMatch>

    suspend fun updateAssociationPortalMemberUserCheck(
        authToken: String,
        memberId: String,
        userCheck: Boolean,
    )

    suspend fun getMyConsolidatedAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?,
        validationStatus: AnimalFilter?,
    ): PageRpc<AnimalRpc>

    suspend fun getPendingAnimalsForUser(
        authToken: String,
        associationId: String,
        userId: String,
    ): List<AnimalRpc>

    suspend fun updateConsolidatedAnimalValidation(
        authToken: String,
        associationId: String,
        animalId: String,
        status: AnimalFilter,
    )

    suspend fun updateUserAnimalValidation(
        authToken: String,
        associationId: String,
        userId: String,
        animalId: String,
        status: AnimalFilter,
    )

    suspend fun getAssociationPortalPedigreePdf(
        authToken: String,
        associationId: String,
        animalId: String,
        language: Language,
    ): ByteArray

    suspend fun getPendingAnimalsXlsx(
        authToken: String,
        associationId: String,
        userId: String,
        language: XlsxLanguage,
    ): ByteArray

    /**
     * Takes the same arguments and returns the same result type as importPendingAnimalsValidation,
     * so one file can be checked and then imported unchanged.
     */
    suspend fun checkPendingAnimalsValidationImport(
        authToken: String,
        associationId: String,
        userId: String,
        file: ByteArray,
    ): PendingAnimalsImportCheck

    suspend fun importPendingAnimalsValidation(
        authToken: String,
        associationId: String,
        userId: String,
        file: ByteArray,
    ): PendingAnimalsImportCheck

    suspend fun getUserValidationSummary(
        authToken: String,
        associationId: String,
        userId: String,
    ): UserValidationSummary

    suspend fun registerUserAnimalsForValidation(
        authToken: String,
        associationId: String,
        userId: String,
    ): Int
}
