/*
 * Checks that every v1 ZalviTroRpcService call survives a kRPC round trip. An inner Server logs
 * each call's arguments in a shared Received and answers with values chosen from those arguments,
 * so each reply shows what reached the server. The test calls each method in a fixed order,
 * asserts every reply, and then compares the whole log, checking argument contents and call order
 * together.
 */
package net.zalvitro.rpc.v1

import kotlinx.datetime.LocalDate
import kotlinx.rpc.withService
import net.zalvitro.rpc.Received
import net.zalvitro.rpc.RpcUrl
import net.zalvitro.rpc.krpcTest
import net.zalvitro.rpc.v1.importing.BirthReportImportResult
import net.zalvitro.rpc.v1.importing.ExcelOrigin
import net.zalvitro.rpc.v1.importing.ExitReason
import net.zalvitro.rpc.v1.importing.ImportResult
import net.zalvitro.rpc.v1.importing.ImportedAnimalData
import net.zalvitro.rpc.v1.importing.ImportedBirthChild
import net.zalvitro.rpc.v1.importing.ImportedBirthGroup
import net.zalvitro.rpc.v1.importing.ImportedFarm
import net.zalvitro.rpc.v1.importing.ImportedGender
import net.zalvitro.rpc.v1.importing.ImportedSpecie
import net.zalvitro.rpc.v1.importing.LivestockApp
import kotlin.test.Test
import kotlin.test.assertEquals

class ZalviTroRpcServiceTest {
    private val received = Received()
    /**
     * Fifteen positional fields mixing nulls, dates and enum constants, so comparing the decoded
     * Success covers each kind of value.
     */
    private val animal =
        ImportedAnimalData(
            "ES0001", null, "L-1", ImportedGender.FEMALE, "AUB", LocalDate(2020, 1, 2), LocalDate(2019, 12, 30),
            "ES0000", "F1", null, "F2", "F1", ImportedSpecie.CATTLE, LocalDate(2024, 5, 6), ExitReason.SOLD,
        )
    /**
     * One group with one child; both the non-empty birth-report answer and the client's expected
     * value.
     */
    private val births =
        BirthReportImportResult.Success(
            listOf(ImportedBirthGroup("ES0000", null, "Aubrac", null, "F1", null, 1, null, listOf(ImportedBirthChild("ES0002", LocalDate(2024, 3, 4), "F1")))),
        )

    /**
     * Gives one text for the log and for ParseError messages; the template is matched by equality,
     * not type, and a null region prints as null, so OfficialExcelFile("ESP", null) gives
     * "official ESP null".
     */
    private fun ExcelOrigin.describe() =
        when (this) {
            ExcelOrigin.ZalvitroTemplate -> "template"
            is ExcelOrigin.OfficialExcelFile -> "official $countryCode $regionIsoCode"
            is ExcelOrigin.ExternalApp -> "app ${app.name}"
        }

    /**
     * Inner so its methods reach received and the fixtures; each one logs through record before
     * building its answer.
     */
    private inner class Server : ZalviTroRpcService {
        override suspend fun hello(name: String) = received.record("hello", name) { "Hello, $name" }

        override suspend fun createFilledUnsignedForm(input: RequestGtrPasswordInput) =
            received.record("unsigned", input) { "unsigned ${input.name}" }

        /**
         * Replies with the signature length, so the client sees how many bytes arrived: 3 here.
         */
        override suspend fun createFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray) =
            received.record("signed", input, signature) { "signed ${signature.size}" }

        override suspend fun sendFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray) =
            received.record("send", input, signature) {}

        /**
         * Only the template origin succeeds; the others reply with ParseError carrying describe(),
         * so each message names the ExcelOrigin subtype and fields decoded on the server.
         */
        override suspend fun importExcelFile(userId: String, filename: String, file: ByteArray, excelOrigin: ExcelOrigin, species: ImportedSpecie) =
            received.record("excel", userId, filename, file, excelOrigin.describe(), species) {
                if (excelOrigin == ExcelOrigin.ZalvitroTemplate) {
                    ImportResult.Success(listOf(animal), listOf(ImportedFarm("F1", nif = "B1")))
                } else {
                    ImportResult.Error.ParseError(excelOrigin.describe())
                }
            }

        /**
         * An empty file gives ParseError("empty"); any other content gives births.
         */
        override suspend fun importBirthReportExcel(userId: String, filename: String, file: ByteArray) =
            received.record("births", userId, filename, file) {
                if (file.isEmpty()) BirthReportImportResult.Error.ParseError("empty") else births
            }
    }

    @Test
    fun everyCallCrossesTheWire() =
        krpcTest(RpcUrl(1).basePath, { registerService<ZalviTroRpcService> { Server() } }) { client ->
            val service = client.withService<ZalviTroRpcService>()
            // A data class, so the logged copy equals this one only if all six fields decode
            // unchanged.
            val input = RequestGtrPasswordInput("Ana", "1", "CATALUNYA", "600", "a@b.c", "Vic")
            val bytes = byteArrayOf(1, 2, 3)

            assertEquals("Hello, Ana", service.hello("Ana"))
            assertEquals("unsigned Ana", service.createFilledUnsignedForm(input))
            assertEquals("signed 3", service.createFilledSignedForm(input, bytes))
            // Unit result; only the log shows the call ran.
            service.sendFilledSignedForm(input, bytes)
            assertEquals(
                ImportResult.Success(listOf(animal), listOf(ImportedFarm("F1", nif = "B1"))),
                service.importExcelFile("u", "a.xlsx", bytes, ExcelOrigin.ZalvitroTemplate, ImportedSpecie.CATTLE),
            )
            assertEquals(
                ImportResult.Error.ParseError("official ESP null"),
                service.importExcelFile("u", "b.xlsx", bytes, ExcelOrigin.OfficialExcelFile("ESP", null), ImportedSpecie.SHEEP),
            )
            assertEquals(
                ImportResult.Error.ParseError("app Herdwatch"),
                service.importExcelFile("u", "c.xlsx", bytes, ExcelOrigin.ExternalApp(LivestockApp("Herdwatch")), ImportedSpecie.GOAT),
            )
            assertEquals(births, service.importBirthReportExcel("u", "d.xlsx", bytes))
            // A zero-length array still crosses the wire and selects the error branch.
            assertEquals(BirthReportImportResult.Error.ParseError("empty"), service.importBirthReportExcel("u", "e.xlsx", byteArrayOf()))

            // Received stores byte arrays as List<Byte>, so expected entries use this list.
            val list = bytes.toList()
            // Entries must match the calls above one for one and in order.
            assertEquals<List<List<Any?>>>(
                listOf(
                    listOf("hello", "Ana"),
                    listOf("unsigned", input),
                    listOf("signed", input, list),
                    listOf("send", input, list),
                    listOf("excel", "u", "a.xlsx", list, "template", ImportedSpecie.CATTLE),
                    listOf("excel", "u", "b.xlsx", list, "official ESP null", ImportedSpecie.SHEEP),
                    listOf("excel", "u", "c.xlsx", list, "app Herdwatch", ImportedSpecie.GOAT),
                    listOf("births", "u", "d.xlsx", list),
                    listOf("births", "u", "e.xlsx", emptyList<Byte>()),
                ),
                received.calls,
            )
        }
}
