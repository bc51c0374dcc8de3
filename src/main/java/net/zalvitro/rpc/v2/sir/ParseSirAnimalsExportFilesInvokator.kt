/*
 * Dispatches parseSirAnimalsExportFiles, casting a token, a SirImplementation and a list of file
 * contents out of the argument array before calling the service.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.rpc.descriptor.RpcInvokator
import net.zalvitro.integrations.core.SirImplementation

internal class ParseSirAnimalsExportFilesInvokator : RpcInvokator.Method<SirRpcService> {
    override suspend fun call(service: SirRpcService, arguments: Array<Any?>): Any? =
        this.invokeParseSirAnimalsExportFiles(service, arguments)

    private suspend fun invokeParseSirAnimalsExportFiles(service: SirRpcService, arguments: Array<Any?>): Any? {
        val authToken = arguments[0] as String
        val sirImplementation = arguments[1] as SirImplementation
        // The cast checks only that the value is a List; element types are erased, so a
        // non-ByteArray element is noticed only when the service reads it.
        @Suppress("UNCHECKED_CAST")
        val files = arguments[2] as List<ByteArray>
        return service.parseSirAnimalsExportFiles(authToken, sirImplementation, files)
    }

    companion object {
        val instance = ParseSirAnimalsExportFilesInvokator()
    }
}
