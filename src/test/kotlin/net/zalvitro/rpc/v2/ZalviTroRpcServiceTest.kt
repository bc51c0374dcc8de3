/*
 * Sends every ZalviTroRpcService method through a kRPC client and server and checks both
 * directions. Each call must return the server's fixed value, and the server must have received
 * the exact arguments. The inner Server records each call's name and arguments in a shared
 * Received before returning a fixture. The single test then compares that whole record, in call
 * order, with an expected list. The fixtures hold nulls, dates and several sealed subtypes, so
 * each shape must survive serialization.
 */
package net.zalvitro.rpc.v2

import kotlinx.datetime.LocalDate
import kotlinx.rpc.withService
import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender
import net.zalvitro.rpc.Received
import net.zalvitro.rpc.RpcDefaults
import net.zalvitro.rpc.krpcTest
import net.zalvitro.rpc.v2.importing.BirthReportImportResult
import net.zalvitro.rpc.v2.importing.ExcelOrigin
import net.zalvitro.rpc.v2.importing.ExitReason
import net.zalvitro.rpc.v2.importing.ImportResult
import net.zalvitro.rpc.v2.importing.ImportedAnimalData
import net.zalvitro.rpc.v2.importing.ImportedBirthChild
import net.zalvitro.rpc.v2.importing.ImportedBirthGroup
import net.zalvitro.rpc.v2.importing.ImportedFarm
import net.zalvitro.rpc.v2.importing.LivestockApp
import net.zalvitro.rpc.v2.importing.SalersAnimalRpc
import kotlin.test.Test
import kotlin.test.assertEquals

class ZalviTroRpcServiceTest {
    private val received = Received()
    /**
     * Every date fixture uses this leap day.
     */
    private val date = LocalDate(2024, 2, 29)
    private val imported =
        ImportResult.Success(
            listOf(ImportedAnimalData("ES1", "E1", null, Gender.MALE, "AUB", date, null, null, "F1", date, null, "F1", Category.HORSE, exitReason = ExitReason.DEATH)),
            listOf(ImportedFarm("F1", "Mas", "M1")),
        )
    private val births =
        BirthReportImportResult.Success(listOf(ImportedBirthGroup("ES0", "E0", null, date, null, "F1", 2, 0, listOf(ImportedBirthChild("ES2", date, "F1")))))
    /**
     * The two entries put nulls in different fields, so each nullable field crosses the wire both
     * set and empty; the invoices below do the same.
     */
    private val salers = listOf(SalersAnimalRpc("FR 12", Gender.FEMALE, date, null, "FR 1"), SalersAnimalRpc("FR 13", null, null, "FR 2", null))
    private val invoices = listOf(InvoiceRpc(7, date, 10.5, 2.2, true), InvoiceRpc(8, null, null, null, false))
    private val videos =
        TutorialVideoList(
            "ca",
            "PL1",
            listOf(TutorialVideo("intro", "ca", "Inici", "Primer", 60, "v.mp4", "p.html", regions = listOf("ES-CT"), chapters = listOf(TutorialMoment(5, "a")))),
            listOf(TutorialPath("start", "Comença", "", listOf("intro"))),
        )

    /**
     * ExcelOrigin is recorded as a plain string so the expected list can compare it by value. The
     * when has no else branch, so it compiles only while these three cases cover every
     * ExcelOrigin; any new subtype must be added here.
     */
    private fun ExcelOrigin.describe() =
        when (this) {
            ExcelOrigin.ZalvitroTemplate -> "template"
            is ExcelOrigin.OfficialExcelFile -> "official $countryCode $regionIsoCode"
            is ExcelOrigin.ExternalApp -> "app ${app.name}"
        }

    /**
     * Inner, so its methods reach received and this instance's fixtures. Each method passes its
     * name and arguments to record, whose block supplies the return value.
     */
    private inner class Server : ZalviTroRpcService {
        override suspend fun hello(name: String) = received.record("hello", name) { "Hola, $name" }

        override suspend fun createFilledUnsignedForm(input: RequestGtrPasswordInput) = received.record("unsigned", input) { "u" }

        override suspend fun createFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray) =
            received.record("signed", input, signature) { "s" }

        override suspend fun sendFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray) =
            received.record("send", input, signature) {}

        override suspend fun importExcelFile(userId: String, filename: String, file: ByteArray, excelOrigin: ExcelOrigin, species: Category) =
            received.record("excel", userId, filename, file, excelOrigin.describe(), species) {
                // Only the official-file origin gets the success fixture; other origins get a
                // parse error, so the two single-file calls below cover both branches.
                if (excelOrigin is ExcelOrigin.OfficialExcelFile) imported else ImportResult.Error.ParseError("no sheet")
            }

        override suspend fun importExcelFilePair(
            userId: String, filename1: String, file1: ByteArray, filename2: String, file2: ByteArray, excelOrigin: ExcelOrigin, species: Category,
        ) = received.record("pair", userId, filename1, file1, filename2, file2, excelOrigin.describe(), species) { imported }

        override suspend fun importBirthReportExcel(userId: String, filename: String, file: ByteArray) =
            received.record("births", userId, filename, file) { births }

        override suspend fun importSalersPdf(userId: String, filename: String, file: ByteArray) =
            received.record("salers", userId, filename, file) { salers }

        override suspend fun getBetaFeaturesConfig(authToken: String) =
            received.record("beta", authToken) { BetaFeaturesConfig(jcylLists = true, movements = true) }

        override suspend fun getInvoices(authToken: String) = received.record("invoices", authToken) { invoices }

        override suspend fun downloadInvoice(authToken: String, invoiceId: Int) =
            received.record("invoice", authToken, invoiceId) { byteArrayOf(37, 80) }

        override suspend fun getTutorialVideos(language: String) = received.record("videos", language) { videos }
    }

    @Test
    fun everyCallCrossesTheWire() =
        krpcTest(RpcDefaults.defaultUrl.basePath, { registerService<ZalviTroRpcService> { Server() } }) { client ->
            val service = client.withService<ZalviTroRpcService>()
            val input = RequestGtrPasswordInput("Pau", "2", "GALICIA", "611", "p@q.r", "Lugo")
            val a = byteArrayOf(9, 8)
            val b = byteArrayOf(7)

            assertEquals("Hola, Pau", service.hello("Pau"))
            assertEquals("u", service.createFilledUnsignedForm(input))
            assertEquals("s", service.createFilledSignedForm(input, a))
            // Nothing is returned; the matching entry in received.calls confirms this call.
            service.sendFilledSignedForm(input, a)
            assertEquals(imported, service.importExcelFile("u", "a.xlsx", a, ExcelOrigin.OfficialExcelFile("ESP", "CT"), Category.CATTLE))
            // The template origin takes the error branch, so a sealed error subtype must also
            // round-trip.
            assertEquals(ImportResult.Error.ParseError("no sheet"), service.importExcelFile("u", "b.xlsx", b, ExcelOrigin.ZalvitroTemplate, Category.SHEEP))
            assertEquals(imported, service.importExcelFilePair("u", "c.xlsx", a, "d.xlsx", b, ExcelOrigin.ExternalApp(LivestockApp("Gando")), Category.GOAT))
            assertEquals(births, service.importBirthReportExcel("u", "e.xlsx", b))
            assertEquals(salers, service.importSalersPdf("u", "f.pdf", a))
            assertEquals(BetaFeaturesConfig(jcylLists = true, movements = true), service.getBetaFeaturesConfig("t"))
            assertEquals(invoices, service.getInvoices("t"))
            // ByteArray equality is by identity, so the bytes are compared as lists.
            assertEquals(listOf<Byte>(37, 80), service.downloadInvoice("t", 7).toList())
            assertEquals(videos, service.getTutorialVideos("ca"))

            // Entries follow call order, so any reordering of the calls above needs the same
            // change here. Byte arrays appear as toList() copies, because arrays compare by
            // identity. Each origin appears as the string from describe.
            assertEquals<List<List<Any?>>>(
                listOf(
                    listOf("hello", "Pau"),
                    listOf("unsigned", input),
                    listOf("signed", input, a.toList()),
                    listOf("send", input, a.toList()),
                    listOf("excel", "u", "a.xlsx", a.toList(), "official ESP CT", Category.CATTLE),
                    listOf("excel", "u", "b.xlsx", b.toList(), "template", Category.SHEEP),
                    listOf("pair", "u", "c.xlsx", a.toList(), "d.xlsx", b.toList(), "app Gando", Category.GOAT),
                    listOf("births", "u", "e.xlsx", b.toList()),
                    listOf("salers", "u", "f.pdf", a.toList()),
                    listOf("beta", "t"),
                    listOf("invoices", "t"),
                    listOf("invoice", "t", 7),
                    listOf("videos", "ca"),
                ),
                received.calls,
            )
        }
}
