/*
 * Sends every SirRpcService method across a kRPC connection twice: once through withService and
 * once through SirRpcService.RpcServiceStub. Each run checks the return values and the arguments
 * the server recorded. callAll makes the ten calls in a fixed order, and expected lists what
 * Received must then hold, so both tests share one script. The second test also fetches one
 * method's invokator by name and calls it with an argument array, which must reach the same server
 * method.
 */
package net.zalvitro.rpc.v2.sir

import kotlinx.datetime.LocalDate
import kotlinx.rpc.descriptor.RpcInvokator
import kotlinx.rpc.withService
import net.zalvitro.integrations.core.FarmInfo
import net.zalvitro.integrations.core.Sir
import net.zalvitro.integrations.core.SirAnimalWithRace
import net.zalvitro.integrations.core.SirAvailableCode
import net.zalvitro.integrations.core.SirImplementation
import net.zalvitro.integrations.core.SirResponse
import net.zalvitro.models.enums.Gender
import net.zalvitro.rpc.Received
import net.zalvitro.rpc.RpcDefaults
import net.zalvitro.rpc.krpcTest
import kotlin.test.Test
import kotlin.test.assertEquals

class SirRpcServiceTest {
    private val received = Received()
    private val auth = Sir.Auth("user", "secret")
    private val farm = FarmInfo("ES080001", "8001", null)
    /**
     * The second animal has every optional field null, so those nulls must survive the round trip.
     */
    private val animals = SirResponse.Success(listOf(SirAnimalWithRace("ES1", Gender.MALE, LocalDate(2022, 6, 1), "Bruna"), SirAnimalWithRace("ES2", null, null, null)))
    private val codes = SirResponse.Success(listOf(SirAvailableCode("ES3")))
    /**
     * One error value, returned by several methods and also placed inside the codes list.
     */
    private val refused = SirResponse.Error("refused")

    private inner class Server : SirRpcService {
        override suspend fun validateAuthentication(auth: Sir.Auth, sirImplementation: SirImplementation) =
            received.record("validate", auth, sirImplementation) { SirResponse.Success(auth.password == "secret") }

        override suspend fun validateAuthenticationForFarm(authToken: String, authDataId: String, farm: FarmInfo) =
            received.record("validateFarm", authToken, authDataId, farm) { refused }

        override suspend fun validateAuthenticationForFarmWithAuth(authToken: String, auth: Sir.Auth, sirImplementation: SirImplementation, farm: FarmInfo) =
            received.record("validateFarmAuth", authToken, auth, sirImplementation, farm) { SirResponse.Success(false) }

        override suspend fun downloadSirAvailableCodes(authToken: String) =
            received.record("codes", authToken) { listOf(FarmAvailableCodesResult(farm, codes), FarmAvailableCodesResult(farm, refused)) }

        override suspend fun downloadSirAnimals(authToken: String) = received.record("animals", authToken) { listOf(FarmAnimalsResult(farm, animals)) }

        override suspend fun downloadSirAnimalsFromFarm(authToken: String, farm: FarmInfo) =
            received.record("farmAnimals", authToken, farm) { animals }

        override suspend fun downloadSirAnimalsForImport(authToken: String, authDataId: String, farmCode: String, shortCode: String?) =
            received.record("import", authToken, authDataId, farmCode, shortCode) { refused }

        override suspend fun parseSirAnimalsExport(authToken: String, sirImplementation: SirImplementation, file: ByteArray) =
            received.record("parse", authToken, sirImplementation, file) { animals }

        override suspend fun parseSirAnimalsExportFiles(authToken: String, sirImplementation: SirImplementation, files: List<ByteArray>) =
            received.record("parseFiles", authToken, sirImplementation, files.map { it.toList() }) { animals }

        override suspend fun downloadSirAvailableCodesForFarm(authToken: String, auth: Sir.Auth, sirImplementation: SirImplementation, farm: FarmInfo) =
            received.record("farmCodes", authToken, auth, sirImplementation, farm) { codes }
    }

    private suspend fun callAll(sir: SirRpcService) {
        // Each call passes a different SirImplementation value, so a swapped or dropped enum shows
        // up in the recorded list.
        assertEquals(SirResponse.Success(true), sir.validateAuthentication(auth, SirImplementation.GTR))
        assertEquals(refused, sir.validateAuthenticationForFarm("t", "d1", farm))
        assertEquals(SirResponse.Success(false), sir.validateAuthenticationForFarmWithAuth("t", auth, SirImplementation.GALICIA, farm))
        assertEquals(listOf(FarmAvailableCodesResult(farm, codes), FarmAvailableCodesResult(farm, refused)), sir.downloadSirAvailableCodes("t"))
        assertEquals(listOf(FarmAnimalsResult(farm, animals)), sir.downloadSirAnimals("t"))
        assertEquals(animals, sir.downloadSirAnimalsFromFarm("t", farm))
        // shortCode is null here; the invokator call below sends a non-null one to the same
        // method.
        assertEquals(refused, sir.downloadSirAnimalsForImport("t", "d1", "ES080001", null))
        assertEquals(animals, sir.parseSirAnimalsExport("t", SirImplementation.ARAGON, byteArrayOf(1)))
        // The second file is empty and must still arrive as its own empty entry.
        assertEquals(animals, sir.parseSirAnimalsExportFiles("t", SirImplementation.MADRID, listOf(byteArrayOf(2), byteArrayOf())))
        assertEquals(codes, sir.downloadSirAvailableCodesForFarm("t", auth, SirImplementation.VALENCIA, farm))
    }

    /**
     * Matches callAll entry for entry and in the same order. Byte arrays are written as lists to
     * compare by content.
     */
    private val expected: List<List<Any?>> =
        listOf(
            listOf("validate", auth, SirImplementation.GTR),
            listOf("validateFarm", "t", "d1", farm),
            listOf("validateFarmAuth", "t", auth, SirImplementation.GALICIA, farm),
            listOf("codes", "t"),
            listOf("animals", "t"),
            listOf("farmAnimals", "t", farm),
            listOf("import", "t", "d1", "ES080001", null),
            listOf("parse", "t", SirImplementation.ARAGON, listOf<Byte>(1)),
            listOf("parseFiles", "t", SirImplementation.MADRID, listOf(listOf<Byte>(2), emptyList())),
            listOf("farmCodes", "t", auth, SirImplementation.VALENCIA, farm),
        )

    @Test
    fun everyCallCrossesTheWire() =
        krpcTest(RpcDefaults.defaultUrl.sirPath, { registerService<SirRpcService> { Server() } }) { client ->
            callAll(client.withService<SirRpcService>())
            assertEquals(expected, received.calls)
        }

    @Test
    fun handWrittenStubAndInvokatorsReachTheServer() =
        krpcTest(RpcDefaults.defaultUrl.sirPath, { registerService<SirRpcService> { Server() } }) { client ->
            callAll(SirRpcService.RpcServiceStub.createInstance(1000L, client))
            assertEquals(expected, received.calls)

            @Suppress("UNCHECKED_CAST")
            val invokator = SirRpcService.RpcServiceStub.callables.getValue("downloadSirAnimalsForImport").invokator as RpcInvokator.Method<SirRpcService>
            // The array is positional: authToken, authDataId, farmCode, then shortCode, with the
            // client-side service as the target.
            assertEquals(refused, invokator.call(client.withService<SirRpcService>(), arrayOf("t", "d2", "ES080002", "8002")))
            // received keeps growing after callAll, so only the last entry belongs to this direct
            // call.
            assertEquals(listOf("import", "t", "d2", "ES080002", "8002"), received.calls.last())
        }
}
