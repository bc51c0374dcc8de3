/*
 * krpcTest hosts a kRPC route in Ktor's in-memory test application and connects a client to it,
 * both sides using JSON; Received logs what a test service was called with.
 */
package net.zalvitro.rpc

import io.ktor.server.routing.routing
import io.ktor.server.testing.testApplication
import kotlinx.rpc.krpc.ktor.client.KtorRpcClient
import kotlinx.rpc.krpc.ktor.client.installKrpc
import kotlinx.rpc.krpc.ktor.client.rpc
import kotlinx.rpc.krpc.ktor.server.Krpc
import kotlinx.rpc.krpc.ktor.server.KrpcRoute
import kotlinx.rpc.krpc.ktor.server.rpc
import kotlinx.rpc.krpc.serialization.json.json

/** Serves kRPC at [path] with the services [register] adds, and runs [block] against it as a client. */
fun krpcTest(
    path: String,
    register: KrpcRoute.() -> Unit,
    block: suspend (KtorRpcClient) -> Unit,
) = testApplication {
    install(Krpc) { serialization { json() } }
    routing { rpc(path) { register() } }
    // rpc(path) binds the client to the route the server registered; block runs inside
    // testApplication, so the server lives until it returns.
    val client = createClient { installKrpc { serialization { json() } } }.rpc(path)
    block(client)
}

/** What a test service received, with byte arrays as lists so that they compare by content. */
class Received {
    val calls = mutableListOf<List<Any?>>()

    fun <R> record(name: String, vararg args: Any?, result: () -> R): R {
        // The call is logged before result runs, so it stays logged even if result throws; only
        // top-level ByteArray arguments are copied to lists, since array equality is identity.
        calls += listOf(name) + args.map { if (it is ByteArray) it.toList() else it }
        return result()
    }
}
