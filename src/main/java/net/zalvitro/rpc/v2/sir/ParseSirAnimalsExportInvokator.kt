/*
 * Dispatches parseSirAnimalsExport, the single-file form of parseSirAnimalsExportFiles, by casting
 * the three positional arguments and calling the service.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.integrations.core.SirImplementation

internal class ParseSirAnimalsExportInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeParseSirAnimalsExport(service, arguments)

    private suspend fun invokeParseSirAnimalsExport(service: SirRpcService, arguments: Array<Any?>): Any? {
        val authToken = arguments[0] as String
        val sirImplementation = arguments[1] as SirImplementation
        // The byte array reference is handed on as received; index 2 must hold a ByteArray or the
        // cast throws.
        val file = arguments[2] as ByteArray
        return service.parseSirAnimalsExport(authToken, sirImplementation, file)
    }

    companion object {
        val instance = ParseSirAnimalsExportInvokator()
    }
}
