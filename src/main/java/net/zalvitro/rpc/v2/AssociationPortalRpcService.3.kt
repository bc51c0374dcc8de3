package net.zalvitro.rpc.v2

import kotlinx.rpc.RpcCall
import kotlinx.rpc.RpcClient
import kotlinx.rpc.annotations.Rpc
import kotlinx.rpc.descriptor.RpcCallable
import kotlinx.rpc.descriptor.RpcServiceDescriptor
import net.zalvitro.models.animal.AnimalFilter

@Rpc
interface AssociationPortalRpcService {

    // Client stub: each call packs its arguments and forwards them over the RPC client.
    class `$rpcServiceStub`(
        private val rpcStubId: Long,
        private val rpcClient: RpcClient,
    ) : AssociationPortalRpcService {

        /**
         * The type that call returns is inferred from the declared return type. Changing that type
         * here changes how the reply is read.
         */
        override suspend fun getAssociationPortalDashboard(sessionToken: String, associationId: String): DashboardData {
            val args = arrayOf<Any?>(sessionToken, associationId)
            // The method name string and the order of args must match the interface method
            // exactly, because they are sent as they are and nothing here checks them. When a
            // parameter is added, removed or reordered, change the array the same way.
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalDashboard", args, rpcStubId))
        }


        override suspend fun getAssociationPortalMembers(sessionToken: String, associationId: String): List<MemberRpc> {
            val args = arrayOf<Any?>(sessionToken, associationId)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalMembers", args, rpcStubId))
        }


        override suspend fun deleteAssociationPortalMember(sessionToken: String, associationId: String): Unit {
            val args = arrayOf<Any?>(sessionToken, associationId)
            // The call still suspends until the reply arrives, even though the result is Unit.
            return rpcClient.call(RpcCall(Companion, "deleteAssociationPortalMember", args, rpcStubId))
        }


        override suspend fun getAssociationPortalAnimals(sessionToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?, filter: AnimalFilter?): PageRpc<AnimalRpc> {
            // search and filter may be null. The array holds Any?, so a null keeps its slot and
            // the later arguments stay in their positions.
            val args = arrayOf<Any?>(sessionToken, associationId, pagination, search, filter)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAnimals", args, rpcStubId))
        }


        override suspend fun addAssociationPortalMember(sessionToken: String, associationId: String, userId: String, isAdmin: Boolean): Unit {
            val args = arrayOf<Any?>(sessionToken, associationId, userId, isAdmin)
            return rpcClient.call(RpcCall(Companion, "addAssociationPortalMember", args, rpcStubId))
        }


        override suspend fun updateAssociationPortalMemberIsAdmin(sessionToken: String, associationId: String, isAdmin: Boolean): Unit {
            val args = arrayOf<Any?>(sessionToken, associationId, isAdmin)
            return rpcClient.call(RpcCall(Companion, "updateAssociationPortalMemberIsAdmin", args, rpcStubId))
        }


        override suspend fun getAssociationPortalAubracFranceAnimals(sessionToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?): PageRpc<AnimalRpc> {
            val args = arrayOf<Any?>(sessionToken, associationId, pagination, search)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAubracFranceAnimals", args, rpcStubId))
        }


        override suspend fun importAubracConsolidatedData(sessionToken: String, associationId: String, fileBytes: ByteArray): PedigreeFileImportResult {
            // The whole file is placed in the args array, so every byte of it travels in this one
            // call.
            val args = arrayOf<Any?>(sessionToken, associationId, fileBytes)
            return rpcClient.call(RpcCall(Companion, "importAubracConsolidatedData", args, rpcStubId))
        }


        override suspend fun getAssociationPortalAnimal(sessionToken: String, associationId: String, animalCode: String): ConsolidatedAnimalDetailRpc {
            val args = arrayOf<Any?>(sessionToken, associationId, animalCode)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAnimal", args, rpcStubId))
        }


        override suspend fun getAssociationPortalAnimalFamilyTree(sessionToken: String, associationId: String, animalCode: String): AnimalTreeNodeRpc {
            val args = arrayOf<Any?>(sessionToken, associationId, animalCode)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalAnimalFamilyTree", args, rpcStubId))
        }


        override suspend fun getMyUnconsolidatedIncompleteAnimals(sessionToken: String, associationId: String, pagination: PaginationParamsRpc): PageRpc<UnconsolidatedBirthRpc> {
            val args = arrayOf<Any?>(sessionToken, associationId, pagination)
            return rpcClient.call(RpcCall(Companion, "getMyUnconsolidatedIncompleteAnimals", args, rpcStubId))
        }


        override suspend fun getConsolidatedAnimalIdsByCode(sessionToken: String, codes: List<ConsolidatedAnimalCodeRef>): List<ConsolidatedAnimalIdMatch> {
            val args = arrayOf<Any?>(sessionToken, codes)
            return rpcClient.call(RpcCall(Companion, "getConsolidatedAnimalIdsByCode", args, rpcStubId))
        }


        override suspend fun updateAssociationPortalMemberUserCheck(sessionToken: String, associationId: String, userCheck: Boolean): Unit {
            val args = arrayOf<Any?>(sessionToken, associationId, userCheck)
            return rpcClient.call(RpcCall(Companion, "updateAssociationPortalMemberUserCheck", args, rpcStubId))
        }


        override suspend fun getMyConsolidatedAnimals(sessionToken: String, associationId: String, pagination: PaginationParamsRpc, search: String?, filter: AnimalFilter?): PageRpc<AnimalRpc> {
            val args = arrayOf<Any?>(sessionToken, associationId, pagination, search, filter)
            return rpcClient.call(RpcCall(Companion, "getMyConsolidatedAnimals", args, rpcStubId))
        }


        override suspend fun getPendingAnimalsForUser(sessionToken: String, associationId: String, userId: String): List<AnimalRpc> {
            val args = arrayOf<Any?>(sessionToken, associationId, userId)
            return rpcClient.call(RpcCall(Companion, "getPendingAnimalsForUser", args, rpcStubId))
        }


        override suspend fun updateConsolidatedAnimalValidation(sessionToken: String, associationId: String, animalCode: String, filter: AnimalFilter): Unit {
            val args = arrayOf<Any?>(sessionToken, associationId, animalCode, filter)
            return rpcClient.call(RpcCall(Companion, "updateConsolidatedAnimalValidation", args, rpcStubId))
        }


        override suspend fun updateUserAnimalValidation(sessionToken: String, associationId: String, userId: String, animalCode: String, filter: AnimalFilter): Unit {
            val args = arrayOf<Any?>(sessionToken, associationId, userId, animalCode, filter)
            return rpcClient.call(RpcCall(Companion, "updateUserAnimalValidation", args, rpcStubId))
        }


        override suspend fun getAssociationPortalPedigreePdf(sessionToken: String, associationId: String, animalCode: String, language: Language): ByteArray {
            val args = arrayOf<Any?>(sessionToken, associationId, animalCode, language)
            return rpcClient.call(RpcCall(Companion, "getAssociationPortalPedigreePdf", args, rpcStubId))
        }


        override suspend fun getPendingAnimalsXlsx(sessionToken: String, associationId: String, userId: String, xlsxLanguage: XlsxLanguage): ByteArray {
            val args = arrayOf<Any?>(sessionToken, associationId, userId, xlsxLanguage)
            return rpcClient.call(RpcCall(Companion, "getPendingAnimalsXlsx", args, rpcStubId))
        }


        override suspend fun checkPendingAnimalsValidationImport(sessionToken: String, associationId: String, userId: String, fileBytes: ByteArray): PendingAnimalsImportCheck {
            // This has the same arguments and result type as importPendingAnimalsValidation. Only
            // the method name string tells the two calls apart.
            val args = arrayOf<Any?>(sessionToken, associationId, userId, fileBytes)
            return rpcClient.call(RpcCall(Companion, "checkPendingAnimalsValidationImport", args, rpcStubId))
        }


        override suspend fun importPendingAnimalsValidation(sessionToken: String, associationId: String, userId: String, fileBytes: ByteArray): PendingAnimalsImportCheck {
            val args = arrayOf<Any?>(sessionToken, associationId, userId, fileBytes)
            return rpcClient.call(RpcCall(Companion, "importPendingAnimalsValidation", args, rpcStubId))
        }


        override suspend fun getUserValidationSummary(sessionToken: String, associationId: String, userId: String): UserValidationSummary {
            val args = arrayOf<Any?>(sessionToken, associationId, userId)
            return rpcClient.call(RpcCall(Companion, "getUserValidationSummary", args, rpcStubId))
        }


        override suspend fun registerUserAnimalsForValidation(sessionToken: String, associationId: String, userId: String): Int {
            val args = arrayOf<Any?>(sessionToken, associationId, userId)
            return rpcClient.call(RpcCall(Companion, "registerUserAnimalsForValidation", args, rpcStubId))
        }


        /**
         * Every RpcCall passes this companion as its descriptor, so each call carries the fqName
         * below.
         */
        companion object : RpcServiceDescriptor<AssociationPortalRpcService> {
            /**
             * This string must stay equal to the package plus the interface name. It names the
             * service in every call, so renaming either one without updating it leaves client and
             * service out of step.
             */
            override val fqName = "net.zalvitro.rpc.v2.AssociationPortalRpcService"
            override val callables: Map<String, RpcCallable<AssociationPortalRpcService>> = emptyMap()

            override fun getCallable(name: String) = callables[name]

            /**
             * Each stub keeps the stubId it was created with and sends it in every RpcCall, which
             * keeps calls from different instances apart.
             */
            override fun createInstance(stubId: Long, client: RpcClient): AssociationPortalRpcService =
                `$rpcServiceStub`(stubId, client)
        }

    }
}
