/*
 * Defines the client side of an RPC service for an association portal. It covers member
 * administration, paged animal lists with optional search and filter, the detail and family tree
 * of consolidated animals, pending animal validation through spreadsheet export and import,
 * pedigree PDF export, and bulk import of consolidated data. RpcServiceStub implements every
 * method the same way: it packs the arguments into an array in declared order, names the method by
 * string and hands both to RpcClient.call. The companion descriptor builds those stubs. The nested
 * serializable classes are the payloads, and the sealed interfaces carry outcomes that callers
 * must branch on.
 */
package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.rpc.RpcCall
import kotlinx.rpc.RpcClient
import kotlinx.rpc.annotations.Rpc
import kotlinx.rpc.descriptor.RpcCallable
import kotlinx.rpc.descriptor.RpcServiceDescriptor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.zalvitro.models.animal.AnimalFilter
import net.zalvitro.models.animal.ConsolidationOrigin
import net.zalvitro.models.animal.Validator
import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender

/**
 * Every method takes authToken first, so each call carries its own credentials and the stub keeps
 * no session.
 */
@Rpc
interface AssociationPortalRpcService {
    /**
     * The nullable result lets the service answer with no dashboard at all, so callers must handle
     * null as well as a DashboardData.
     */
    suspend fun getAssociationPortalDashboard(authToken: String, associationId: String): DashboardData?
    suspend fun getAssociationPortalMembers(authToken: String, associationId: String): List<MemberRpc>
    /**
     * Only the memberId is passed, with no associationId, so the member id alone must identify the
     * membership row to delete; it is the MemberRpc.memberId, not the userId.
     */
    suspend fun deleteAssociationPortalMember(authToken: String, memberId: String)
    /**
     * search and filter are both optional. PaginationParamsRpc selects the page, and the result is
     * a PageRpc of AnimalRpc rows.
     */
    suspend fun getAssociationPortalAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?,
        filter: AnimalFilter?
    ): PageRpc<AnimalRpc>
    /**
     * Members are added by email address rather than by user id, with the admin flag set at
     * creation.
     */
    suspend fun addAssociationPortalMember(
        authToken: String,
        associationId: String,
        email: String,
        isAdmin: Boolean
    )
    /**
     * Targets a membership by memberId, like deleteAssociationPortalMember, and sets its admin
     * flag to the given value.
     */
    suspend fun updateAssociationPortalMemberIsAdmin(
        authToken: String,
        memberId: String,
        isAdmin: Boolean
    )
    /**
     * Takes pagination and search like getAssociationPortalAnimals but no AnimalFilter.
     */
    suspend fun getAssociationPortalAubracFranceAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?
    ): PageRpc<AnimalRpc>


    /**
     * Takes no associationId. The raw file bytes travel with a filename, and the outcome comes
     * back as a sealed PedigreeFileImportResult rather than as an exception.
     */
    suspend fun importAubracConsolidatedData(
        authToken: String,
        filename: String,
        file: ByteArray
    ): PedigreeFileImportResult

    /**
     * The result is the full ConsolidatedAnimalDetailRpc, which is richer than the AnimalRpc rows
     * returned by the list calls.
     */
    suspend fun getAssociationPortalAnimal(
        authToken: String,
        associationId: String,
        animalId: String
    ): ConsolidatedAnimalDetailRpc

    /**
     * A null result means no tree root; otherwise parents nest recursively through
     * AnimalTreeNodeRpc.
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

    /**
     * A batch lookup: each ConsolidatedAnimalCodeRef pairs a code with a species, and each
     * returned match echoes both next to the resolved consolidatedAnimalId, so callers can join
     * results back by species and code.
     */
    suspend fun getConsolidatedAnimalIdsByCode(
        authToken: String,
        animals: List<ConsolidatedAnimalCodeRef>
    ): List<ConsolidatedAnimalIdMatch>

    /**
     * Like the other member updates, it addresses the membership by memberId and overwrites the
     * userCheck flag with the given value.
     */
    suspend fun updateAssociationPortalMemberUserCheck(
        authToken: String,
        memberId: String,
        userCheck: Boolean
    )

    /**
     * Same parameter list and result type as getAssociationPortalAnimals, so both can feed the
     * same paged list view.
     */
    suspend fun getMyConsolidatedAnimals(
        authToken: String,
        associationId: String,
        pagination: PaginationParamsRpc,
        search: String?,
        filter: AnimalFilter?
    ): PageRpc<AnimalRpc>

    /**
     * Keyed by userId, not memberId, and returns a plain list with no pagination.
     */
    suspend fun getPendingAnimalsForUser(
        authToken: String,
        associationId: String,
        userId: String
    ): List<AnimalRpc>

    /**
     * Sets the validation state of one consolidated animal, which is identified by animalCode
     * within the association rather than by its id.
     */
    suspend fun updateConsolidatedAnimalValidation(
        authToken: String,
        associationId: String,
        animalCode: String,
        filter: AnimalFilter
    )

    /**
     * Like updateConsolidatedAnimalValidation, but scoped to one user's animal through userId.
     */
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
        language: PdfLanguage
    ): ByteArray


    /**
     * Returns the spreadsheet as raw bytes in the requested XlsxLanguage; the caller must save or
     * stream them unchanged.
     */
    suspend fun getPendingAnimalsXlsx(
        authToken: String,
        associationId: String,
        userId: String,
        language: XlsxLanguage
    ): ByteArray

    /**
     * Takes the same arguments as importPendingAnimalsValidation and returns the same
     * PendingAnimalsImportCheck, so one result view can handle both calls.
     */
    suspend fun checkPendingAnimalsValidationImport(
        authToken: String,
        associationId: String,
        userId: String,
        file: ByteArray
    ): PendingAnimalsImportCheck

    /**
     * The uploaded file goes as a raw ByteArray; file-level, row-level and success outcomes all
     * come back inside PendingAnimalsImportCheck.
     */
    suspend fun importPendingAnimalsValidation(
        authToken: String,
        associationId: String,
        userId: String,
        file: ByteArray
    ): PendingAnimalsImportCheck

    /**
     * The result is sealed: either Counts or NotSharingData, and callers must handle both.
     */
    suspend fun getUserValidationSummary(
        authToken: String,
        associationId: String,
        userId: String
    ): UserValidationSummary

    /**
     * Returns a bare Int; callers get no per-animal detail from this call.
     */
    suspend fun registerUserAnimalsForValidation(
        authToken: String,
        associationId: String,
        userId: String
    ): Int

    // Client stub: each call packs its arguments and forwards them over the RPC client.
    class RpcServiceStub(
        private val rpcStubId: Long,
        private val rpcClient: RpcClient,
    ) : AssociationPortalRpcService {

        /**
         * Each stub method builds a positional argument array in declaration order, and the string
         * must equal the interface method name exactly; a typo or reorder is not caught by the
         * compiler.
         */
        override suspend fun getAssociationPortalDashboard(authToken: String, associationId: String): DashboardData {
            val args = arrayOf<Any?>(authToken, associationId)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalDashboard", args, rpcStubId))
        }


        /**
         * The generic result type of rpcClient.call is inferred from the declared return type,
         * here List<MemberRpc>.
         */
        override suspend fun getAssociationPortalMembers(authToken: String, associationId: String): List<MemberRpc> {
            val args = arrayOf<Any?>(authToken, associationId)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalMembers", args, rpcStubId))
        }


        /**
         * Methods with no result still go through rpcClient.call, typed as Unit.
         */
        override suspend fun deleteAssociationPortalMember(authToken: String, memberId: String): Unit {
            val args = arrayOf<Any?>(authToken, memberId)
            return rpcClient.call(RpcCall(Companion, "deleteAssociationPortalMember", args, rpcStubId))
        }


        /**
         * Null search and filter values go into the array as null entries, so the array length
         * stays five either way.
         */
        override suspend fun getAssociationPortalAnimals(authToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?, filter: AnimalFilter?): PageRpc<AnimalRpc> {
            val args = arrayOf<Any?>(authToken, associationId, pagination, search, filter)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAnimals", args, rpcStubId))
        }


        /**
         * Four arguments in the order authToken, associationId, email, isAdmin; the array order
         * must follow the signature.
         */
        override suspend fun addAssociationPortalMember(authToken: String, associationId: String, email: String, isAdmin: Boolean): Unit {
            val args = arrayOf<Any?>(authToken, associationId, email, isAdmin)
            return rpcClient.call(RpcCall(Companion, "addAssociationPortalMember", args, rpcStubId))
        }


        /**
         * Same memberId-based addressing as the interface method; the boolean is boxed into the
         * Any? array.
         */
        override suspend fun updateAssociationPortalMemberIsAdmin(authToken: String, memberId: String, isAdmin: Boolean): Unit {
            val args = arrayOf<Any?>(authToken, memberId, isAdmin)
            return rpcClient.call(RpcCall(Companion, "updateAssociationPortalMemberIsAdmin", args, rpcStubId))
        }


        /**
         * Four arguments, with no filter slot, unlike getAssociationPortalAnimals.
         */
        override suspend fun getAssociationPortalAubracFranceAnimals(authToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?): PageRpc<AnimalRpc> {
            val args = arrayOf<Any?>(authToken, associationId, pagination, search)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAubracFranceAnimals", args, rpcStubId))
        }


        /**
         * The file bytes are placed in the array as the ByteArray itself, and serialization
         * happens inside the RPC client.
         */
        override suspend fun importAubracConsolidatedData(authToken: String, filename: String, file: ByteArray): PedigreeFileImportResult {
            val args = arrayOf<Any?>(authToken, filename, file)
            return rpcClient.call(RpcCall(Companion, "importAubracConsolidatedData", args, rpcStubId))
        }


        /**
         * The animalId is the third positional argument, after authToken and associationId.
         */
        override suspend fun getAssociationPortalAnimal(authToken: String, associationId: String, animalId: String): ConsolidatedAnimalDetailRpc {
            val args = arrayOf<Any?>(authToken, associationId, animalId)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAnimal", args, rpcStubId))
        }


        /**
         * The call is typed with the non-null AnimalTreeNodeRpc as its result.
         */
        override suspend fun getAssociationPortalAnimalFamilyTree(authToken: String, associationId: String, animalId: String): AnimalTreeNodeRpc {
            val args = arrayOf<Any?>(authToken, associationId, animalId)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAnimalFamilyTree", args, rpcStubId))
        }


        /**
         * Three arguments, with no search or filter, matching the interface signature.
         */
        override suspend fun getMyUnconsolidatedIncompleteAnimals(authToken: String, associationId: String, pagination: PaginationParamsRpc): PageRpc<UnconsolidatedBirthRpc> {
            val args = arrayOf<Any?>(authToken, associationId, pagination)
            return rpcClient.call(RpcCall(Companion, "getMyUnconsolidatedIncompleteAnimals", args, rpcStubId))
        }


        /**
         * The whole list of code references travels as a single argument.
         */
        override suspend fun getConsolidatedAnimalIdsByCode(authToken: String, animals: List<ConsolidatedAnimalCodeRef>): List<ConsolidatedAnimalIdMatch> {
            val args = arrayOf<Any?>(authToken, animals)
            return rpcClient.call(RpcCall(Companion, "getConsolidatedAnimalIdsByCode", args, rpcStubId))
        }


        /**
         * The userCheck boolean follows memberId in the argument array.
         */
        override suspend fun updateAssociationPortalMemberUserCheck(authToken: String, memberId: String, userCheck: Boolean): Unit {
            val args = arrayOf<Any?>(authToken, memberId, userCheck)
            return rpcClient.call(RpcCall(Companion, "updateAssociationPortalMemberUserCheck", args, rpcStubId))
        }


        /**
         * Same argument layout as getAssociationPortalAnimals, but with a different method name
         * string.
         */
        override suspend fun getMyConsolidatedAnimals(authToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?, filter: AnimalFilter?): PageRpc<AnimalRpc> {
            val args = arrayOf<Any?>(authToken, associationId, pagination, search, filter)
            return rpcClient.call(RpcCall(Companion, "getMyConsolidatedAnimals", args, rpcStubId))
        }


        /**
         * userId takes the third position, where other calls put animalId.
         */
        override suspend fun getPendingAnimalsForUser(authToken: String, associationId: String, userId: String): List<AnimalRpc> {
            val args = arrayOf<Any?>(authToken, associationId, userId)
            return rpcClient.call(RpcCall(Companion, "getPendingAnimalsForUser", args, rpcStubId))
        }


        /**
         * The AnimalFilter value here is required, not nullable, and becomes the fourth argument.
         */
        override suspend fun updateConsolidatedAnimalValidation(authToken: String, associationId: String, animalCode: String, filter: AnimalFilter): Unit {
            val args = arrayOf<Any?>(authToken, associationId, animalCode, filter)
            return rpcClient.call(RpcCall(Companion, "updateConsolidatedAnimalValidation", args, rpcStubId))
        }


        /**
         * Five arguments, with userId placed before animalCode, as in the interface.
         */
        override suspend fun updateUserAnimalValidation(authToken: String, associationId: String, userId: String, animalCode: String, filter: AnimalFilter): Unit {
            val args = arrayOf<Any?>(authToken, associationId, userId, animalCode, filter)
            return rpcClient.call(RpcCall(Companion, "updateUserAnimalValidation", args, rpcStubId))
        }


        /**
         * The language argument is passed as given; the PDF comes back as raw bytes.
         */
        override suspend fun getAssociationPortalPedigreePdf(authToken: String, associationId: String, animalId: String, language: PdfLanguage): ByteArray {
            val args = arrayOf<Any?>(authToken, associationId, animalId, language)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalPedigreePdf", args, rpcStubId))
        }


        /**
         * Same layout as getPendingAnimalsXlsx in the interface: authToken, associationId, userId,
         * language.
         */
        override suspend fun getPendingAnimalsXlsx(authToken: String, associationId: String, userId: String, language: XlsxLanguage): ByteArray {
            val args = arrayOf<Any?>(authToken, associationId, userId, language)
            return rpcClient.call(RpcCall(Companion, "getPendingAnimalsXlsx", args, rpcStubId))
        }


        /**
         * The uploaded spreadsheet bytes are the fourth argument.
         */
        override suspend fun checkPendingAnimalsValidationImport(authToken: String, associationId: String, userId: String, file: ByteArray): PendingAnimalsImportCheck {
            val args = arrayOf<Any?>(authToken, associationId, userId, file)
            return rpcClient.call(RpcCall(Companion, "checkPendingAnimalsValidationImport", args, rpcStubId))
        }


        /**
         * Identical argument layout to checkPendingAnimalsValidationImport; only the method name
         * string differs.
         */
        override suspend fun importPendingAnimalsValidation(authToken: String, associationId: String, userId: String, file: ByteArray): PendingAnimalsImportCheck {
            val args = arrayOf<Any?>(authToken, associationId, userId, file)
            return rpcClient.call(RpcCall(Companion, "importPendingAnimalsValidation", args, rpcStubId))
        }


        /**
         * Returns whichever UserValidationSummary subtype the server sends.
         */
        override suspend fun getUserValidationSummary(authToken: String, associationId: String, userId: String): UserValidationSummary {
            val args = arrayOf<Any?>(authToken, associationId, userId)
            return rpcClient.call(RpcCall(Companion, "getUserValidationSummary", args, rpcStubId))
        }


        /**
         * The Int result comes back unwrapped from rpcClient.call.
         */
        override suspend fun registerUserAnimalsForValidation(authToken: String, associationId: String, userId: String): Int {
            val args = arrayOf<Any?>(authToken, associationId, userId)
            return rpcClient.call(RpcCall(Companion, "registerUserAnimalsForValidation", args, rpcStubId))
        }


        /**
         * The descriptor links the service to its stub: createInstance is the factory the RPC
         * client uses to get a stub bound to a stub id.
         */
        companion object : RpcServiceDescriptor<AssociationPortalRpcService> {
            /**
             * Must equal the package plus the interface name; if the interface moves or is
             * renamed, this string must change with it.
             */
            override val fqName = "net.zalvitro.rpc.v2.AssociationPortalRpcService"
            override val callables: Map<String, RpcCallable<AssociationPortalRpcService>> = emptyMap()

            override fun getCallable(name: String) = callables[name]

            /**
             * Each call builds a new stub that holds the given id and client, and all its calls
             * carry that id.
             */
            override fun createInstance(stubId: Long, client: RpcClient): AssociationPortalRpcService =
                RpcServiceStub(stubId, client)
        }

    }

    /**
     * As a sealed serializable interface, the subtype is chosen on the wire by a class
     * discriminator, which by default is the fully qualified class name, so renaming these classes
     * changes the wire format.
     */
    @Serializable
    sealed interface UserValidationSummary {
        /**
         * With kotlinx.serialization defaults, a missing registeredByOthers field decodes as 0,
         * and a value of 0 is not written out unless encodeDefaults is on.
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
         * A data object with no fields: it serializes to just its discriminator.
         */
        @Serializable
        data object NotSharingData : UserValidationSummary
    }

    // Reasons an uploaded pending animals import file is rejected.
    @Serializable
    enum class PendingAnimalsImportFileError { NOT_XLSX, NO_DROPDOWN }

    /**
     * Three outcomes: FileError rejects the whole file, Errors lists row issues, and Ready reports
     * counts along with non-blocking warnings.
     */
    @Serializable
    sealed interface PendingAnimalsImportCheck {
        /**
         * Carries one PendingAnimalsImportFileError value and no row details.
         */
        @Serializable
        data class FileError(val error: PendingAnimalsImportFileError) :
            PendingAnimalsImportCheck

        /**
         * Each issue can give a row, a code and a value, but any of them may be null.
         */
        @Serializable
        data class Errors(
            val errors: List<PendingAnimalsImportIssue>,
        ) : PendingAnimalsImportCheck

        /**
         * The counts and the warnings list are independent; an empty warnings list still yields
         * Ready.
         */
        @Serializable
        data class Ready(
            val validatedCount: Int,
            val rejectedCount: Int,
            val warnings: List<PendingAnimalsImportIssue>,
        ) : PendingAnimalsImportCheck

    }

    // Pending Animals Import
    @Serializable
    data class PendingAnimalsImportIssue(
        val type: PendingAnimalsImportIssueType, val row: Int?, val code: String?, val value: String?
    )

    /**
     * The error flag splits the types into two groups: five have error true and three have error
     * false.
     */
    @Serializable
    enum class PendingAnimalsImportIssueType(val error: Boolean) {
        /**
         * Adding a constant requires choosing its error flag, because the constructor has no
         * default.
         */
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

    /**
     * Seven separate counts. Nothing here forces the stage counts to add up to total.
     */
    @Serializable
    data class AnimalCountRpc(
        val total: Int, val mothers: Int, val fathers: Int,
        val children: Int, val weaned: Int, val replacements: Int, val feeders: Int
    )

    /**
     * memberId is the key for the membership calls (delete, admin flag, user check), while userId
     * is the key for the per-user validation calls.
     */
    @Serializable
    data class MemberRpc(
        val memberId: String,
        val userId: String,
        val name: String?,
        val surnames: String?,
        val email: String,
        val sharesData: Boolean,
        val isAdmin: Boolean
    )

    /**
     * Only birthDate uses LocalDateIso8601Serializer explicitly, so it is written as ISO 8601
     * calendar date text; birthFarm is always the ConsolidatedFarmRpc subtype.
     */
    @Serializable
    data class AnimalRpc (
        val id: String,
        val code: String,
        val name: String?,
        @Serializable(with = LocalDateIso8601Serializer::class)
        val birthDate: LocalDate?,
        val gender: Gender,
        val birthFarm: ConsolidatedFarmRpc?,
        val species: Category,
        val validation: AnimalFilter,
        val racePoints: Int?
    )

    /**
     * A recursive structure: a null mother or father ends that branch, and the nesting depth
     * equals the number of generations returned.
     */
    @Serializable
    data class AnimalTreeNodeRpc(
        val animal: AnimalRpc,
        val mother: AnimalTreeNodeRpc?,
        val father: AnimalTreeNodeRpc?,
    )

    /**
     * The date is nullable, but score is always present.
     */
    @Serializable
    data class AnimalScoreRpc(
        val id: String,
        val date: LocalDate?,
        val score: Int,
    )

    /**
     * missingCode and missingFather are sent as explicit flags next to the nullable code and
     * fatherCode, and clients read them as given.
     */
    @Serializable
    data class UnconsolidatedBirthRpc(
        val id: String,
        val code: String?,
        val birthDate: LocalDate?,
        val gender: Gender?,
        val fatherCode: String?,
        val missingCode: Boolean,
        val missingFather: Boolean,
    )

    // ---- consolidated ----

    @Serializable
    data class ConsolidatedAnimalCodeRef(
        val code: String,
        val species: Category,
    )

    // ========== Détail d'un animal consolidé ==========

    /** Identification d'un animal consolidé à partir de son espèce et de son code. */
    @Serializable
    data class ConsolidatedAnimalIdMatch(
        val species: Category,
        val code: String,
        val consolidatedAnimalId: String,
    )

    /**
     * mother and father are flat AnimalRpc values, one generation deep; deeper ancestry comes from
     * getAssociationPortalAnimalFamilyTree. ownerFarm and birthFarm may be either FarmRpc subtype.
     */
    @Serializable
    data class ConsolidatedAnimalDetailRpc(
        val id: String,
        val code: String,
        val name: String?,
        val birthDate: LocalDate?,
        val gender: Gender,
        val ownerFarm: FarmRpc?,
        val birthFarm: FarmRpc?,
        val validator: Validator?,
        val racePoints: Int?,
        val calvingIntervalDays: Int?,
        val calvingEase: Int?,
        val dnaTested: Boolean?,
        val consolidationOrigin: ConsolidationOrigin,
        val validation: AnimalFilter,
        val mother: AnimalRpc?,
        val father: AnimalRpc?,
        val scores: List<AnimalScoreRpc>
    )

    /**
     * A sealed interface, so the two farm classes are told apart by the serialized discriminator
     * even though their fields are identical.
     */
    @Serializable
    public sealed interface FarmRpc {
        // All three properties are nullable in every implementation.
        public val code: String?
        public val name: String?
        public val shortCode: String?
    }

    /**
     * Used as the birthFarm of AnimalRpc, and as one of the two possible FarmRpc values.
     */
    @Serializable
    public data class ConsolidatedFarmRpc(
        public val id: String,
        override val code: String?,
        override val name: String?,
        override val shortCode: String?,
    ) : FarmRpc

    /**
     * Has the same shape as ConsolidatedFarmRpc; only the type distinguishes the two on the wire.
     */
    @Serializable
    public data class ExploitationFarmRpc(
        public val id: String,
        override val code: String?,
        override val name: String?,
        override val shortCode: String?,
    ) : FarmRpc

    // -------------------------------------------------------------------------
    // 血统书文件导入
    // -------------------------------------------------------------------------

    @Serializable
    sealed interface PedigreeFileImportResult {
        /**
         * importedCount is only reported on success; the failure subtypes carry no data.
         */
        @Serializable
        data class Success(val importedCount: Int) : PedigreeFileImportResult

        // Serial names keep the "Failue" spelling used on the wire.
        @Serializable
        @SerialName("net.zalvitro.rpc.v2.AssociationPortalRpcService.PedigreeFileImportResult.Failue")
        sealed interface Failure : PedigreeFileImportResult {
            /**
             * The explicit serial name fixes the wire identity, so renaming or moving this Kotlin
             * object does not change what is sent or expected.
             */
            @Serializable
            @SerialName("net.zalvitro.rpc.v2.AssociationPortalRpcService.PedigreeFileImportResult.Failue.DuplicatedFile")
            data object DuplicatedFile : Failure

            /**
             * A fieldless object, chosen by its fixed serial name just like DuplicatedFile.
             */
            @Serializable
            @SerialName("net.zalvitro.rpc.v2.AssociationPortalRpcService.PedigreeFileImportResult.Failue.ImportError")
            data object ImportError : Failure
        }
    }
}
