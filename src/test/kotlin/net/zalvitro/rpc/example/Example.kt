/*
 * Runs the module end to end in one process. main decodes a tutorial catalog from a classpath JSON
 * resource, starts a CIO server that serves ExampleZalviTroRpcService over kRPC at the default
 * base path, then connects a CIO client over a WebSocket to the same port and path. It prints the
 * greeting and each language's tutorial list, then closes the client and stops the server even
 * when a call fails.
 */
package net.zalvitro.rpc.example

import io.ktor.client.HttpClient
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.rpc.krpc.ktor.client.installKrpc
import kotlinx.rpc.krpc.ktor.client.rpc
import kotlinx.rpc.krpc.ktor.server.Krpc
import kotlinx.rpc.krpc.ktor.server.rpc
import kotlinx.rpc.krpc.serialization.json.json
import kotlinx.rpc.withService
import kotlinx.serialization.json.Json
import net.zalvitro.models.enums.Category
import net.zalvitro.rpc.RpcDefaults
import net.zalvitro.rpc.v2.RequestGtrPasswordInput
import net.zalvitro.rpc.v2.TutorialVideoCatalog
import net.zalvitro.rpc.v2.ZalviTroRpcService
import net.zalvitro.rpc.v2.importing.ExcelOrigin
import io.ktor.client.engine.cio.CIO as ClientCIO
import io.ktor.server.cio.CIO as ServerCIO

/**
 * Example of the module in use: the server's part (an implementation registered with kRPC) and the
 * app's part (a kRPC client), over a Ktor CIO server on 127.0.0.1. Only hello and getTutorialVideos
 * are answered; the real implementation is the server's.
 */
class ExampleZalviTroRpcService(private val catalog: TutorialVideoCatalog) : ZalviTroRpcService {
    override suspend fun hello(name: String) = "Hello, $name!"

    /**
     * Every call reads the one catalog decoded in main.
     */
    override suspend fun getTutorialVideos(language: String) = catalog.forLanguage(language)

    override suspend fun createFilledUnsignedForm(input: RequestGtrPasswordInput) = TODO()

    override suspend fun createFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray) = TODO()

    override suspend fun sendFilledSignedForm(input: RequestGtrPasswordInput, signature: ByteArray) = TODO()

    override suspend fun importExcelFile(userId: String, filename: String, file: ByteArray, excelOrigin: ExcelOrigin, species: Category) = TODO()

    override suspend fun importExcelFilePair(
        userId: String, filename1: String, file1: ByteArray, filename2: String, file2: ByteArray, excelOrigin: ExcelOrigin, species: Category,
    ) = TODO()

    override suspend fun importBirthReportExcel(userId: String, filename: String, file: ByteArray) = TODO()

    override suspend fun importSalersPdf(userId: String, filename: String, file: ByteArray) = TODO()

    override suspend fun getBetaFeaturesConfig(authToken: String) = TODO()

    override suspend fun getInvoices(authToken: String) = TODO()

    override suspend fun downloadInvoice(authToken: String, invoiceId: Int) = TODO()
}

/** Serves the example on the port given as the first argument (8099 when none is given), calls it, and stops. */
fun main(args: Array<String>) =
    runBlocking {
        // A first argument that is not a number makes toInt throw NumberFormatException before
        // anything starts.
        val port = args.firstOrNull()?.toInt() ?: 8099
        val path = RpcDefaults.defaultUrl.basePath
        // The name is relative, so the resource is looked up in this class's package; if it is
        // missing, !! throws before the server starts.
        val catalogJson = ExampleZalviTroRpcService::class.java.getResource("tutorial-catalog.json")!!.readText()
        val catalog = Json.decodeFromString(TutorialVideoCatalog.serializer(), catalogJson)

        // wait = false returns at once, so main can go on to act as the client of its own server.
        val server =
            embeddedServer(ServerCIO, port = port, host = "127.0.0.1") {
                install(Krpc) { serialization { json() } }
                // The JSON serialization here must match the client's below.
                routing { rpc(path) { registerService<ZalviTroRpcService> { ExampleZalviTroRpcService(catalog) } } }
            }.start(wait = false)
        val http = HttpClient(ClientCIO) { installKrpc { serialization { json() } } }
        try {
            // The ws scheme selects kRPC's WebSocket transport; port and path must equal the
            // server's.
            val service = http.rpc("ws://127.0.0.1:$port$path").withService<ZalviTroRpcService>()
            println(service.hello("ZalviTro"))
            // One call per language, so the output shows what forLanguage returns for en and for
            // ca.
            for (language in listOf("en", "ca")) {
                val list = service.getTutorialVideos(language)
                println("Tutorials in '$language', playlist ${list.playlistUrl}")
                list.videos.forEach { println("  ${it.flow}: ${it.title} [${it.language}, ${it.durationSeconds} s]") }
                list.paths.forEach { println("  path '${it.title}': ${it.flows.joinToString(" -> ")}") }
            }
        } finally {
            http.close()
            server.stop(500, 1000)
        }
    }
