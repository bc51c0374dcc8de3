/*
 * Declares the remote call contract shared by client and server: a greeting call, three calls that
 * take a RequestGtrPasswordInput (two of them with signature bytes), and two calls that upload
 * Excel files as raw bytes for import.
 */
package net.zalvitro.rpc.v1

import kotlinx.rpc.annotations.Rpc

import net.zalvitro.rpc.v1.importing.BirthReportImportResult
import net.zalvitro.rpc.v1.importing.ExcelOrigin
import net.zalvitro.rpc.v1.importing.ImportResult
import net.zalvitro.rpc.v1.importing.ImportedSpecie

/**
 * kotlinx.rpc builds the client stub and server binding from this annotated interface, so every
 * parameter and result must be serializable.
 */
@Rpc
interface ZalviTroRpcService {
    suspend fun hello(name: String): String
    suspend fun createFilledUnsignedForm(input: RequestGtrPasswordInput): String
    suspend fun createFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray): String
    suspend fun sendFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray)
    /**
     * The whole workbook goes in one ByteArray, so it is held in memory and sent in a single call.
     */
    suspend fun importExcelFile(userId: String, filename: String, file: ByteArray, excelOrigin: ExcelOrigin, species: ImportedSpecie): ImportResult
    suspend fun importBirthReportExcel(userId: String, filename: String, file: ByteArray): BirthReportImportResult
}
