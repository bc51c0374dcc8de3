/*
 * Checks that every AssociationPortalRpcService call survives a kRPC round trip at the default
 * portal path. Fixtures fill optional fields both with values and with nulls and nest objects,
 * such as animals inside a tree or a detail, so equality after decoding covers each shape. The
 * inner Server logs arguments in a shared Received and replies with a fixture or with a value
 * picked from its input, so one call per branch shows the right subtype arrived. The test asserts
 * each reply, then the full call log in order; a second test pins a pedigree failure's JSON.
 */
package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.rpc.withService
import kotlinx.serialization.json.Json
import net.zalvitro.models.animal.AnimalFilter
import net.zalvitro.models.animal.ConsolidationOrigin
import net.zalvitro.models.animal.Validator
import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender
import net.zalvitro.rpc.Received
import net.zalvitro.rpc.RpcDefaults
import net.zalvitro.rpc.krpcTest
import net.zalvitro.rpc.v2.AssociationPortalRpcService.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class AssociationPortalRpcServiceTest {
    private val received = Received()
    /**
     * Shared by cow and detail, so the farm is checked both inside a page entry and inside the
     * detail.
     */
    private val farm = ConsolidatedFarmRpc("f1", "ES01", null, "S1")
    /**
     * cow sets name, date and farm and leaves the last field null; bull does the reverse, so one
     * page covers both set and null fields.
     */
    private val cow = AnimalRpc("a1", "ES1", "Luna", LocalDate(2021, 4, 1), Gender.FEMALE, farm, Category.CATTLE, AnimalFilter.PENDING, null)
    private val bull = AnimalRpc("a2", "ES2", null, null, Gender.MALE, null, Category.CATTLE, AnimalFilter.VALID, 80)
    /**
     * The three numbers differ, so a value decoded into the wrong field fails equality.
     */
    private val page = PageRpc(listOf(cow, bull), 12, 1, 2)
    /**
     * Every number is distinct and one field is null, for the same reason.
     */
    private val dashboard = DashboardData(AnimalCountRpc(1, 2, 3, 4, 5, 6, 7), 8, 9, null, 10)
    private val members = listOf(MemberRpc("m1", "u1", "Ana", null, "a@b.c", true, false))
    /**
     * Nests a full AnimalRpc, a Validator with a null name, an AUBRAC_FRANCE origin and two
     * scores, one without a date.
     */
    private val detail =
        ConsolidatedAnimalDetailRpc(
            "a1", "ES1", "Luna", LocalDate(2021, 4, 1), Gender.FEMALE, ExploitationFarmRpc("x1", "ES02", "Mas", null), farm,
            Validator("v1", null), 90, 380, 2, true, ConsolidationOrigin.AUBRAC_FRANCE, AnimalFilter.REJECTED, bull, null,
            listOf(AnimalScoreRpc("s1", LocalDate(2023, 1, 1), 85), AnimalScoreRpc("s2", null, 70)),
        )
    /**
     * cow is the root with bull on the first branch and nothing on the second; bull's node has
     * both branches null, so the nesting stops there.
     */
    private val tree = AnimalTreeNodeRpc(cow, AnimalTreeNodeRpc(bull, null, null), null)
    private val births = PageRpc(listOf(UnconsolidatedBirthRpc("b1", null, LocalDate(2024, 1, 1), null, "ES2", true, false)), 1, 0, 10)
    private val refs = listOf(ConsolidatedAnimalCodeRef("ES1", Category.CATTLE))
    private val matches = listOf(ConsolidatedAnimalIdMatch(Category.CATTLE, "ES1", "a1"))
    /**
     * One issue object serves the Errors and Ready replies.
     */
    private val issue = PendingAnimalsImportIssue(PendingAnimalsImportIssueType.UNKNOWN_CODE, 3, "ES9", null)
    private val counts = UserValidationSummary.Counts(1, 2, 3, 4, 5, 6)

    /**
     * Inner so each method reaches received and the fixtures; every method logs its name and
     * arguments through record before building its reply.
     */
    private inner class Server : AssociationPortalRpcService {
        override suspend fun getAssociationPortalDashboard(authToken: String, associationId: String) =
            received.record("dashboard", authToken, associationId) { dashboard }

        override suspend fun getAssociationPortalMembers(authToken: String, associationId: String) =
            received.record("members", authToken, associationId) { members }

        override suspend fun deleteAssociationPortalMember(authToken: String, memberId: String) =
            received.record("delete", authToken, memberId) {}

        override suspend fun getAssociationPortalAnimals(
            authToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?, filter: AnimalFilter?,
        ) = received.record("animals", authToken, associationId, pagination, search, filter) { page }

        override suspend fun addAssociationPortalMember(authToken: String, associationId: String, email: String, isAdmin: Boolean) =
            received.record("add", authToken, associationId, email, isAdmin) {}

        override suspend fun updateAssociationPortalMemberIsAdmin(authToken: String, memberId: String, isAdmin: Boolean) =
            received.record("admin", authToken, memberId, isAdmin) {}

        override suspend fun getAssociationPortalAubracFranceAnimals(
            authToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?,
        ) = received.record("aubrac", authToken, associationId, pagination, search) { page }

        // The reply follows the file size: 0 gives ImportError, 1 gives DuplicatedFile, any other
        // size n gives Success(n), so the two-byte test file returns Success(2).
        override suspend fun importAubracConsolidatedData(authToken: String, filename: String, file: ByteArray) =
            received.record("pedigree", authToken, filename, file) {
                when (file.size) {
                    0 -> PedigreeFileImportResult.Failure.ImportError
                    1 -> PedigreeFileImportResult.Failure.DuplicatedFile
                    else -> PedigreeFileImportResult.Success(file.size)
                }
            }

        override suspend fun getAssociationPortalAnimal(authToken: String, associationId: String, animalId: String) =
            received.record("animal", authToken, associationId, animalId) { detail }

        // Returns the tree only for a1; any other id, such as a9, gets null, which checks that a
        // nullable result crosses the wire.
        override suspend fun getAssociationPortalAnimalFamilyTree(authToken: String, associationId: String, animalId: String) =
            received.record("tree", authToken, associationId, animalId) { tree.takeIf { animalId == "a1" } }

        override suspend fun getMyUnconsolidatedIncompleteAnimals(authToken: String, associationId: String, pagination: PaginationParamsRpc) =
            received.record("unconsolidated", authToken, associationId, pagination) { births }

        override suspend fun getConsolidatedAnimalIdsByCode(authToken: String, animals: List<ConsolidatedAnimalCodeRef>) =
            received.record("ids", authToken, animals) { matches }

        override suspend fun updateAssociationPortalMemberUserCheck(authToken: String, memberId: String, userCheck: Boolean) =
            received.record("userCheck", authToken, memberId, userCheck) {}

        override suspend fun getMyConsolidatedAnimals(
            authToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?, filter: AnimalFilter?,
        ) = received.record("mine", authToken, associationId, pagination, search, filter) { page }

        override suspend fun getPendingAnimalsForUser(authToken: String, associationId: String, userId: String) =
            received.record("pending", authToken, associationId, userId) { listOf(cow) }

        override suspend fun updateConsolidatedAnimalValidation(authToken: String, associationId: String, animalCode: String, filter: AnimalFilter) =
            received.record("validateConsolidated", authToken, associationId, animalCode, filter) {}

        override suspend fun updateUserAnimalValidation(
            authToken: String, associationId: String, userId: String, animalCode: String, filter: AnimalFilter,
        ) = received.record("validateUser", authToken, associationId, userId, animalCode, filter) {}

        // A fixed byte, compared by content on the client.
        override suspend fun getAssociationPortalPedigreePdf(authToken: String, associationId: String, animalId: String, language: PdfLanguage) =
            received.record("pdf", authToken, associationId, animalId, language) { byteArrayOf(37) }

        // Two fixed bytes, likewise compared by content.
        override suspend fun getPendingAnimalsXlsx(authToken: String, associationId: String, userId: String, language: XlsxLanguage) =
            received.record("xlsx", authToken, associationId, userId, language) { byteArrayOf(80, 75) }

        // An empty file gets FileError(NOT_XLSX); any other file gets Errors holding the shared
        // issue.
        override suspend fun checkPendingAnimalsValidationImport(authToken: String, associationId: String, userId: String, file: ByteArray) =
            received.record("check", authToken, associationId, userId, file) {
                if (file.isEmpty()) PendingAnimalsImportCheck.FileError(PendingAnimalsImportFileError.NOT_XLSX) else PendingAnimalsImportCheck.Errors(listOf(issue))
            }

        // Always Ready with the shared issue, whatever the file holds.
        override suspend fun importPendingAnimalsValidation(authToken: String, associationId: String, userId: String, file: ByteArray) =
            received.record("import", authToken, associationId, userId, file) { PendingAnimalsImportCheck.Ready(2, 1, listOf(issue)) }

        // Only u1 has counts; any other user, such as u2, gets the NotSharingData object.
        override suspend fun getUserValidationSummary(authToken: String, associationId: String, userId: String) =
            received.record("summary", authToken, associationId, userId) { if (userId == "u1") counts else UserValidationSummary.NotSharingData }

        // A fixed 4, to check an Int reply.
        override suspend fun registerUserAnimalsForValidation(authToken: String, associationId: String, userId: String) =
            received.record("register", authToken, associationId, userId) { 4 }
    }

    @Test
    fun everyCallCrossesTheWire() =
        krpcTest(RpcDefaults.defaultUrl.portalPath, { registerService<AssociationPortalRpcService> { Server() } }) { client ->
            val portal = client.withService<AssociationPortalRpcService>()
            // A data class, so the copy the server decoded and logged must equal this one.
            val paging = PaginationParamsRpc(1, 2)
            // Two bytes, so the pedigree import replies Success(2) and the validation check
            // replies Errors.
            val file = byteArrayOf(1, 2)

            assertEquals(dashboard, portal.getAssociationPortalDashboard("t", "as"))
            assertEquals(members, portal.getAssociationPortalMembers("t", "as"))
            // Unit calls such as this are checked only through the log.
            portal.deleteAssociationPortalMember("t", "m1")
            assertEquals(page, portal.getAssociationPortalAnimals("t", "as", paging, null, AnimalFilter.VALID))
            portal.addAssociationPortalMember("t", "as", "n@o.p", true)
            portal.updateAssociationPortalMemberIsAdmin("t", "m1", false)
            assertEquals(page, portal.getAssociationPortalAubracFranceAnimals("t", "as", paging, "Lu"))
            assertEquals(PedigreeFileImportResult.Success(2), portal.importAubracConsolidatedData("t", "p.csv", file))
            // One byte and then none reach the DuplicatedFile and ImportError branches.
            assertEquals(PedigreeFileImportResult.Failure.DuplicatedFile, portal.importAubracConsolidatedData("t", "p.csv", byteArrayOf(1)))
            assertEquals(PedigreeFileImportResult.Failure.ImportError, portal.importAubracConsolidatedData("t", "q.csv", byteArrayOf()))
            assertEquals(detail, portal.getAssociationPortalAnimal("t", "as", "a1"))
            assertEquals(tree, portal.getAssociationPortalAnimalFamilyTree("t", "as", "a1"))
            // a9 takes the null branch of the tree lookup.
            assertNull(portal.getAssociationPortalAnimalFamilyTree("t", "as", "a9"))
            assertEquals(births, portal.getMyUnconsolidatedIncompleteAnimals("t", "as", paging))
            assertEquals(matches, portal.getConsolidatedAnimalIdsByCode("t", refs))
            portal.updateAssociationPortalMemberUserCheck("t", "m1", true)
            // search and filter both null, so the log must show nulls arriving.
            assertEquals(page, portal.getMyConsolidatedAnimals("t", "as", paging, null, null))
            assertEquals(listOf(cow), portal.getPendingAnimalsForUser("t", "as", "u1"))
            portal.updateConsolidatedAnimalValidation("t", "as", "ES1", AnimalFilter.REJECTED)
            portal.updateUserAnimalValidation("t", "as", "u1", "ES1", AnimalFilter.VALID)
            // ByteArray replies compare by identity, hence toList before comparing.
            assertEquals(listOf<Byte>(37), portal.getAssociationPortalPedigreePdf("t", "as", "a1", PdfLanguage.BASQUE).toList())
            assertEquals(listOf<Byte>(80, 75), portal.getPendingAnimalsXlsx("t", "as", "u1", XlsxLanguage.FRENCH).toList())
            // The empty array reaches the FileError branch; the next call with two bytes gets
            // Errors.
            assertEquals(
                PendingAnimalsImportCheck.FileError(PendingAnimalsImportFileError.NOT_XLSX),
                portal.checkPendingAnimalsValidationImport("t", "as", "u1", byteArrayOf()),
            )
            assertEquals(PendingAnimalsImportCheck.Errors(listOf(issue)), portal.checkPendingAnimalsValidationImport("t", "as", "u1", file))
            assertEquals(PendingAnimalsImportCheck.Ready(2, 1, listOf(issue)), portal.importPendingAnimalsValidation("t", "as", "u1", file))
            assertEquals(counts, portal.getUserValidationSummary("t", "as", "u1"))
            // u2 gets the object reply, compared with that same object.
            assertEquals(UserValidationSummary.NotSharingData, portal.getUserValidationSummary("t", "as", "u2"))
            assertEquals(4, portal.registerUserAnimalsForValidation("t", "as", "u1"))

            // Logged byte arrays were copied to List<Byte>, so expected entries use these lists,
            // and an empty file appears as an empty list.
            val bytes = file.toList()
            // One entry per call, in call order, each starting with the name Server passed to
            // record.
            assertEquals<List<List<Any?>>>(
                listOf(
                    listOf("dashboard", "t", "as"),
                    listOf("members", "t", "as"),
                    listOf("delete", "t", "m1"),
                    listOf("animals", "t", "as", paging, null, AnimalFilter.VALID),
                    listOf("add", "t", "as", "n@o.p", true),
                    listOf("admin", "t", "m1", false),
                    listOf("aubrac", "t", "as", paging, "Lu"),
                    listOf("pedigree", "t", "p.csv", bytes),
                    listOf("pedigree", "t", "p.csv", listOf<Byte>(1)),
                    listOf("pedigree", "t", "q.csv", emptyList<Byte>()),
                    listOf("animal", "t", "as", "a1"),
                    listOf("tree", "t", "as", "a1"),
                    listOf("tree", "t", "as", "a9"),
                    listOf("unconsolidated", "t", "as", paging),
                    listOf("ids", "t", refs),
                    listOf("userCheck", "t", "m1", true),
                    listOf("mine", "t", "as", paging, null, null),
                    listOf("pending", "t", "as", "u1"),
                    listOf("validateConsolidated", "t", "as", "ES1", AnimalFilter.REJECTED),
                    listOf("validateUser", "t", "as", "u1", "ES1", AnimalFilter.VALID),
                    listOf("pdf", "t", "as", "a1", PdfLanguage.BASQUE),
                    listOf("xlsx", "t", "as", "u1", XlsxLanguage.FRENCH),
                    listOf("check", "t", "as", "u1", emptyList<Byte>()),
                    listOf("check", "t", "as", "u1", bytes),
                    listOf("import", "t", "as", "u1", bytes),
                    listOf("summary", "t", "as", "u1"),
                    listOf("summary", "t", "as", "u2"),
                    listOf("register", "t", "as", "u1"),
                ),
                received.calls,
            )
        }

    @Test
    fun pedigreeFailuresKeepTheFailueSpellingOnTheWire() {
        // With default Json, a sealed hierarchy writes an object subtype as a single "type" field
        // holding its serial name.
        val json = Json.encodeToString(PedigreeFileImportResult.serializer(), PedigreeFileImportResult.Failure.DuplicatedFile)
        // The serial name on the wire spells that segment Failue, while the Kotlin path reads
        // Failure; the expected text pins that exact string, and decoding it must give back
        // Failure.DuplicatedFile.
        assertEquals("""{"type":"net.zalvitro.rpc.v2.AssociationPortalRpcService.PedigreeFileImportResult.Failue.DuplicatedFile"}""", json)
        assertEquals(PedigreeFileImportResult.Failure.DuplicatedFile, Json.decodeFromString(PedigreeFileImportResult.serializer(), json))
    }
}
