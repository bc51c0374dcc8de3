package net.zalvitro.rpc.v2

import kotlinx.rpc.annotations.Rpc

import net.zalvitro.models.enums.Category
import net.zalvitro.rpc.v2.importing.BirthReportImportResult
import net.zalvitro.rpc.v2.importing.ExcelOrigin
import net.zalvitro.rpc.v2.importing.ImportResult
import net.zalvitro.rpc.v2.importing.SalersAnimalRpc

/**
 * kotlinx.rpc builds the client stub and the server dispatch from this interface, so every
 * parameter and return type must be serializable, and changing a signature breaks clients built
 * against the old one.
 */
@Rpc
interface ZalviTroRpcService {
    suspend fun hello(name: String): String

    /** Genera el formulario relleno sin firma y lo devuelve. */
    suspend fun createFilledUnsignedForm(input: RequestGtrPasswordInput): String

    /** Recibe la firma y genera el formulario firmado. */
    suspend fun createFilledSignedForm(
        input: RequestGtrPasswordInput,
        signature: ByteArray,
    ): String

    /** Genera el formulario firmado y lo envía. */
    suspend fun sendFilledSignedForm(
        input: RequestGtrPasswordInput,
        signature: ByteArray,
    )

    /**
     * The whole file travels in memory as one byte array in a single call, so the file size bounds
     * the message size.
     */
    suspend fun importExcelFile(
        userId: String,
        filename: String,
        file: ByteArray,
        excelOrigin: ExcelOrigin,
        species: Category,
    ): ImportResult

    /**
     * Importa un par de Excel enviados como 2 archivos en una misma llamada.
     */
    suspend fun importExcelFilePair(
        userId: String,
        filename1: String,
        file1: ByteArray,
        filename2: String,
        file2: ByteArray,
        excelOrigin: ExcelOrigin,
        species: Category,
    ): ImportResult

    /**
     * Unlike the other Excel imports, this takes no origin or species and returns its own result
     * type.
     */
    suspend fun importBirthReportExcel(
        userId: String,
        filename: String,
        file: ByteArray
    ): BirthReportImportResult

    /**
     * Importa un PDF de SALERS y devuelve la lista de animales.
     */
    suspend fun importSalersPdf(
        userId: String,
        filename: String,
        file: ByteArray,
    ): List<SalersAnimalRpc>

    /** Devuelve la configuración de qué funcionalidades beta están disponibles para el usuario. */
    suspend fun getBetaFeaturesConfig(authToken: String): BetaFeaturesConfig

    /** Returns the list of invoices for the authenticated user. */
    suspend fun getInvoices(authToken: String): List<InvoiceRpc>

    /** Downloads a specific invoice by invoice ID. */
    suspend fun downloadInvoice(authToken: String, invoiceId: Int): ByteArray

    /** Returns tutorial videos for the given language. */
    suspend fun getTutorialVideos(language: String): TutorialVideoList
}
