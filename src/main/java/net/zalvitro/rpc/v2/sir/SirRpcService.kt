/*
 * Declares the SIR remote service contract and the kotlinx.rpc plumbing around it. Callers get an
 * RpcServiceStub from createInstance; each stub method packs its parameters into an Any? array in
 * declaration order and sends an RpcCall naming the method through the RpcClient. On the serving
 * side the descriptor's callables map resolves that name to an invokator, which casts the entries
 * back by position and calls the real implementation. Method name strings, parameter order and
 * types must therefore agree across the interface, the stub, the descriptor and the invokators.
 */
package net.zalvitro.rpc.v2.sir

import kotlin.reflect.typeOf
import kotlinx.rpc.RpcCall
import kotlinx.rpc.RpcClient
import kotlinx.rpc.annotations.Rpc
import kotlinx.rpc.descriptor.RpcCallable
import kotlinx.rpc.descriptor.RpcCallableDefault
import kotlinx.rpc.descriptor.RpcParameter
import kotlinx.rpc.descriptor.RpcParameterDefault
import kotlinx.rpc.descriptor.RpcServiceDescriptor
import kotlinx.rpc.descriptor.RpcTypeDefault
import net.zalvitro.integrations.core.FarmInfo
import net.zalvitro.integrations.core.Sir
import net.zalvitro.integrations.core.SirAnimalWithRace
import net.zalvitro.integrations.core.SirAvailableCode
import net.zalvitro.integrations.core.SirImplementation
import net.zalvitro.integrations.core.SirResponse

@Rpc
interface SirRpcService {
    /**
     * The only method without an authToken parameter; it takes the credentials and the
     * SirImplementation directly and wraps its boolean answer in SirResponse.
     */
    suspend fun validateAuthentication(
        auth: Sir.Auth,
        sirImplementation: SirImplementation,
    ): SirResponse<Boolean>

    /**
     * Farm-scoped check that refers to stored credentials by an authDataId string instead of
     * passing a Sir.Auth.
     */
    suspend fun validateAuthenticationForFarm(
        authToken: String,
        authDataId: String,
        farm: FarmInfo,
    ): SirResponse<Boolean>

    /**
     * Same farm-scoped check but with an explicit Sir.Auth and SirImplementation; its parameter
     * list is identical to downloadSirAvailableCodesForFarm.
     */
    suspend fun validateAuthenticationForFarmWithAuth(
        authToken: String,
        auth: Sir.Auth,
        sirImplementation: SirImplementation,
        farm: FarmInfo,
    ): SirResponse<Boolean>

    /**
     * Takes only the token and returns a plain List of FarmAvailableCodesResult, not a
     * SirResponse, so there is no SirResponse wrapper for callers to unpack here.
     */
    suspend fun downloadSirAvailableCodes(
        authToken: String,
    ): List<FarmAvailableCodesResult>

    /**
     * Same shape as downloadSirAvailableCodes: token only, plain List of FarmAnimalsResult as the
     * result.
     */
    suspend fun downloadSirAnimals(
        authToken: String,
    ): List<FarmAnimalsResult>

    /**
     * Narrows the animal download to one FarmInfo and wraps the resulting list in SirResponse.
     */
    suspend fun downloadSirAnimalsFromFarm(
        authToken: String,
        farm: FarmInfo,
    ): SirResponse<List<SirAnimalWithRace>>

    /**
     * shortCode is the only nullable parameter in the whole service; the descriptor registers it
     * as String? and its invokator reads it with as?.
     */
    suspend fun downloadSirAnimalsForImport(
        authToken: String,
        authDataId: String,
        farmCode: String,
        shortCode: String?,
    ): SirResponse<List<SirAnimalWithRace>>

    /**
     * Takes the contents of one export file as bytes; the files variant below accepts a list of
     * them and has the same result type.
     */
    suspend fun parseSirAnimalsExport(
        authToken: String,
        sirImplementation: SirImplementation,
        file: ByteArray,
    ): SirResponse<List<SirAnimalWithRace>>

    /**
     * The whole list travels as one argument, with its elements in the order given.
     */
    suspend fun parseSirAnimalsExportFiles(
        authToken: String,
        sirImplementation: SirImplementation,
        files: List<ByteArray>,
    ): SirResponse<List<SirAnimalWithRace>>

    /**
     * Returns SirAvailableCode entries for one farm inside a SirResponse, using the same four
     * inputs as validateAuthenticationForFarmWithAuth.
     */
    suspend fun downloadSirAvailableCodesForFarm(
        authToken: String,
        auth: Sir.Auth,
        sirImplementation: SirImplementation,
        farm: FarmInfo,
    ): SirResponse<List<SirAvailableCode>>

    /**
     * Client-side proxy holding only its stub id and client. Every override builds an RpcCall from
     * the Companion descriptor, the method name, an argument array and rpcStubId, then returns
     * whatever rpcClient.call yields, typed by the override's declared return type. No argument is
     * checked here; nulls and wrong values surface only when the invokator casts them.
     */
    class RpcServiceStub(
        private val rpcStubId: Long,
        private val rpcClient: RpcClient,
    ) : SirRpcService {
        // The array order here, auth then sirImplementation, is what
        // ValidateAuthenticationInvokator reads at indices 0 and 1.
        override suspend fun validateAuthentication(
            auth: Sir.Auth,
            sirImplementation: SirImplementation,
        ): SirResponse<Boolean> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "validateAuthentication",
                    arrayOf(auth, sirImplementation),
                    rpcStubId,
                ),
            )

        // The name string must equal the key in the descriptor's callables map; a mismatch makes
        // getCallable return null for that name.
        override suspend fun validateAuthenticationForFarm(
            authToken: String,
            authDataId: String,
            farm: FarmInfo,
        ): SirResponse<Boolean> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "validateAuthenticationForFarm",
                    arrayOf(authToken, authDataId, farm),
                    rpcStubId,
                ),
            )

        // Four arguments packed as authToken, auth, sirImplementation, farm, the same order
        // ValidateAuthenticationForFarmWithAuthInvokator reads them.
        override suspend fun validateAuthenticationForFarmWithAuth(
            authToken: String,
            auth: Sir.Auth,
            sirImplementation: SirImplementation,
            farm: FarmInfo,
        ): SirResponse<Boolean> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "validateAuthenticationForFarmWithAuth",
                    arrayOf(authToken, auth, sirImplementation, farm),
                    rpcStubId,
                ),
            )

        // Single-element array; the invokator reads only index 0.
        override suspend fun downloadSirAvailableCodes(
            authToken: String,
        ): List<FarmAvailableCodesResult> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "downloadSirAvailableCodes",
                    arrayOf(authToken),
                    rpcStubId,
                ),
            )

        // Same shape as downloadSirAvailableCodes, differing only in the method name and the
        // result type.
        override suspend fun downloadSirAnimals(
            authToken: String,
        ): List<FarmAnimalsResult> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "downloadSirAnimals",
                    arrayOf(authToken),
                    rpcStubId,
                ),
            )

        // Packs authToken at index 0 and the FarmInfo object at index 1.
        override suspend fun downloadSirAnimalsFromFarm(
            authToken: String,
            farm: FarmInfo,
        ): SirResponse<List<SirAnimalWithRace>> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "downloadSirAnimalsFromFarm",
                    arrayOf(authToken, farm),
                    rpcStubId,
                ),
            )

        // A null shortCode is still placed in the array, so it always has four entries and
        // farmCode stays at index 2.
        override suspend fun downloadSirAnimalsForImport(
            authToken: String,
            authDataId: String,
            farmCode: String,
            shortCode: String?,
        ): SirResponse<List<SirAnimalWithRace>> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "downloadSirAnimalsForImport",
                    arrayOf(authToken, authDataId, farmCode, shortCode),
                    rpcStubId,
                ),
            )

        // The ByteArray is a single element at index 2, not spread into the argument array.
        override suspend fun parseSirAnimalsExport(
            authToken: String,
            sirImplementation: SirImplementation,
            file: ByteArray,
        ): SirResponse<List<SirAnimalWithRace>> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "parseSirAnimalsExport",
                    arrayOf(authToken, sirImplementation, file),
                    rpcStubId,
                ),
            )

        // The List is one element at index 2; the invokator's cast to List<ByteArray> checks only
        // that it is a List.
        override suspend fun parseSirAnimalsExportFiles(
            authToken: String,
            sirImplementation: SirImplementation,
            files: List<ByteArray>,
        ): SirResponse<List<SirAnimalWithRace>> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "parseSirAnimalsExportFiles",
                    arrayOf(authToken, sirImplementation, files),
                    rpcStubId,
                ),
            )

        // Argument order matches validateAuthenticationForFarmWithAuth, and the result type is
        // SirResponse of a list of SirAvailableCode.
        override suspend fun downloadSirAvailableCodesForFarm(
            authToken: String,
            auth: Sir.Auth,
            sirImplementation: SirImplementation,
            farm: FarmInfo,
        ): SirResponse<List<SirAvailableCode>> =
            rpcClient.call(
                RpcCall(
                    Companion,
                    "downloadSirAvailableCodesForFarm",
                    arrayOf(authToken, auth, sirImplementation, farm),
                    rpcStubId,
                ),
            )

        // Descriptor reached through Companion by every stub and every RpcCall; it names the
        // service, maps method names to callables and builds new stubs.
        companion object : RpcServiceDescriptor<SirRpcService> {
            // Qualified name of SirRpcService kept as a literal string; it does not follow a
            // rename or move of the interface unless edited here too.
            override val fqName: String = "net.zalvitro.rpc.v2.sir.SirRpcService"
            // Built once when the companion initializes. Each RpcCallableDefault pairs a method
            // name with its return type, its invokator singleton and its parameter descriptors,
            // and associateBy keys the entries by name, so with a duplicate name the later entry
            // would replace the earlier one. Every type annotation list is empty and every boolean
            // flag is false. Parameters must be listed in the order the stub packs them and the
            // invokators read them; shortCode alone has a nullable type, String?.
            override val callables: Map<String, RpcCallable<SirRpcService>> = listOf(
                RpcCallableDefault(
                    "validateAuthentication",
                    RpcTypeDefault(typeOf<SirResponse<Boolean>>(), emptyList()),
                    ValidateAuthenticationInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "auth",
                            RpcTypeDefault(typeOf<Sir.Auth>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "sirImplementation",
                            RpcTypeDefault(typeOf<SirImplementation>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "validateAuthenticationForFarm",
                    RpcTypeDefault(typeOf<SirResponse<Boolean>>(), emptyList()),
                    ValidateAuthenticationForFarmInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "authDataId",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "farm",
                            RpcTypeDefault(typeOf<FarmInfo>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "validateAuthenticationForFarmWithAuth",
                    RpcTypeDefault(typeOf<SirResponse<Boolean>>(), emptyList()),
                    ValidateAuthenticationForFarmWithAuthInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "auth",
                            RpcTypeDefault(typeOf<Sir.Auth>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "sirImplementation",
                            RpcTypeDefault(typeOf<SirImplementation>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "farm",
                            RpcTypeDefault(typeOf<FarmInfo>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "downloadSirAvailableCodes",
                    RpcTypeDefault(typeOf<List<FarmAvailableCodesResult>>(), emptyList()),
                    DownloadSirAvailableCodesInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "downloadSirAnimals",
                    RpcTypeDefault(typeOf<List<FarmAnimalsResult>>(), emptyList()),
                    DownloadSirAnimalsInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "downloadSirAnimalsFromFarm",
                    RpcTypeDefault(typeOf<SirResponse<List<SirAnimalWithRace>>>(), emptyList()),
                    DownloadSirAnimalsFromFarmInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "farm",
                            RpcTypeDefault(typeOf<FarmInfo>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "downloadSirAnimalsForImport",
                    RpcTypeDefault(typeOf<SirResponse<List<SirAnimalWithRace>>>(), emptyList()),
                    DownloadSirAnimalsForImportInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "authDataId",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "farmCode",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "shortCode",
                            RpcTypeDefault(typeOf<String?>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "parseSirAnimalsExport",
                    RpcTypeDefault(typeOf<SirResponse<List<SirAnimalWithRace>>>(), emptyList()),
                    ParseSirAnimalsExportInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "sirImplementation",
                            RpcTypeDefault(typeOf<SirImplementation>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "file",
                            RpcTypeDefault(typeOf<ByteArray>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "parseSirAnimalsExportFiles",
                    RpcTypeDefault(typeOf<SirResponse<List<SirAnimalWithRace>>>(), emptyList()),
                    ParseSirAnimalsExportFilesInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "sirImplementation",
                            RpcTypeDefault(typeOf<SirImplementation>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "files",
                            RpcTypeDefault(typeOf<List<ByteArray>>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
                RpcCallableDefault(
                    "downloadSirAvailableCodesForFarm",
                    RpcTypeDefault(typeOf<SirResponse<List<SirAvailableCode>>>(), emptyList()),
                    DownloadSirAvailableCodesForFarmInvokator.instance,
                    arrayOf<RpcParameter>(
                        RpcParameterDefault(
                            "authToken",
                            RpcTypeDefault(typeOf<String>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "auth",
                            RpcTypeDefault(typeOf<Sir.Auth>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "sirImplementation",
                            RpcTypeDefault(typeOf<SirImplementation>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                        RpcParameterDefault(
                            "farm",
                            RpcTypeDefault(typeOf<FarmInfo>(), emptyList()),
                            false,
                            emptyList(),
                        ),
                    ),
                    false,
                ),
            ).associateBy { it.name }

            // Plain map lookup; an unknown or misspelled name yields null rather than an
            // exception.
            override fun getCallable(name: String): RpcCallable<SirRpcService>? = callables[name]

            // Each call makes a new stub bound to the given id and client; nothing is cached here.
            override fun createInstance(stubId: Long, client: RpcClient): SirRpcService =
                RpcServiceStub(stubId, client)
        }
    }
}
