/*
 * Pins the import parsing rules and shared lookups. Each table maps raw input to the expected
 * constant name or null; a test runs a parser on every key with mapValues and compares whole maps,
 * so one failure reports every disagreeing key. The v2 test reuses the v1 tables, which holds both
 * API versions to one rule set. Further tests cover the livestock app catalogs, how Salers codes
 * lose spaces, export language labels and RpcUrl paths.
 */
package net.zalvitro.rpc

import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender
import net.zalvitro.rpc.v1.importing.ExitReason
import net.zalvitro.rpc.v1.importing.ImportedGender
import net.zalvitro.rpc.v1.importing.ImportedSpecie
import net.zalvitro.rpc.v1.importing.LivestockApps
import net.zalvitro.rpc.v2.PdfLanguage
import net.zalvitro.rpc.v2.XlsxLanguage
import net.zalvitro.rpc.v2.displayName
import net.zalvitro.rpc.v2.importing.LivestockAppCatalog
import net.zalvitro.rpc.v2.importing.SalersAnimalRpc
import net.zalvitro.rpc.v2.importing.toCategory
import net.zalvitro.rpc.v2.importing.toGender
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import net.zalvitro.rpc.v2.importing.ExitReason as ExitReasonV2

class ImportHelpersTest {
    /**
     * Letter case is ignored but surrounding spaces are not: " sold " gives null, as do the
     * Spanish "vendido" and null input.
     */
    private val exitReasons = mapOf("death" to "DEATH", "Slaughter" to "SLAUGHTER", "SOLD" to "SOLD", "other" to "OTHER", " sold " to null, "vendido" to null, null to null)
    /**
     * Spanish and Catalan words in any case; "vaca" counts as FEMALE, while a leading space or the
     * English "male" gives null.
     */
    private val genders =
        mapOf("macho" to "MALE", "MASCLE" to "MALE", "Hembra" to "FEMALE", "vaca" to "FEMALE", "femella" to "FEMALE", " macho" to null, "male" to null, null to null)
    /**
     * Accented and plain spellings both match, English names too, and "asno" maps to HORSE; a
     * trailing space, the empty string and "porcino" give null.
     */
    private val species =
        mapOf(
            "bovidos" to "CATTLE", "Bóvidos" to "CATTLE", "bovino" to "CATTLE", "bovi" to "CATTLE", "boví" to "CATTLE", "cattle" to "CATTLE",
            "ovino" to "SHEEP", "OVI" to "SHEEP", "oví" to "SHEEP", "sheep" to "SHEEP",
            "caprino" to "GOAT", "capri" to "GOAT", "caprí" to "GOAT", "goat" to "GOAT",
            "horse" to "HORSE", "cavall" to "HORSE", "caballo" to "HORSE", "asno" to "HORSE",
            "porcino" to null, "ovino " to null, "" to null, null to null,
        )

    @Test
    fun v1Parsing() {
        assertEquals(exitReasons, exitReasons.mapValues { ExitReason.parse(it.key)?.name })
        assertEquals(genders, genders.mapValues { ImportedGender.parse(it.key)?.name })
        assertEquals(species, species.mapValues { ImportedSpecie.parse(it.key)?.name })
    }

    @Test
    fun v2ParsingFollowsTheSameRules() {
        assertEquals(exitReasons, exitReasons.mapValues { ExitReasonV2.fromName(it.key)?.name })
        assertEquals(genders, genders.mapValues { it.key.toGender()?.name })
        assertEquals(species, species.mapValues { it.key.toCategory()?.name })
        // Gender and Category alias the v1 enums, so equality here shows the v2 helpers return
        // those very constants.
        assertEquals(Gender.FEMALE, "vaca".toGender())
        assertEquals(Category.GOAT, "caprí".toCategory())
    }

    @Test
    fun livestockAppCatalogsAreSharedAndAgree() {
        // assertSame checks identity: repeated getInstance calls and repeated livestockApps reads
        // give one object, so the list is built once; size, first four and last names pin its
        // order.
        val v1 = LivestockApps.getInstance()
        val v2 = LivestockAppCatalog.instance
        assertSame(v1, LivestockApps.getInstance())
        assertSame(v1.livestockApps, v1.livestockApps)
        assertSame(v2.livestockApps, LivestockAppCatalog.instance.livestockApps)
        assertEquals(100, v1.livestockApps.size)
        assertEquals(listOf("AgriWebb", "Herdwatch", "Farmbrite", "Digitanimal / Datanimal"), v1.livestockApps.take(4).map { it.name })
        assertEquals("Tambero", v1.livestockApps.last().name)
        assertEquals(v1.livestockApps.map { it.name }, v2.livestockApps.map { it.name })
    }

    @Test
    fun salersCodesLosePlainSpacesOnly() {
        // Only the plain space is removed: the tab in the fourth field survives, so "FR\t5 6"
        // becomes "FR\t56", and null fields stay null.
        val animal = SalersAnimalRpc(" FR 12 34", Gender.MALE, null, "FR\t5 6", null)
        assertEquals(SalersAnimalRpc("FR1234", Gender.MALE, null, "FR\t56", null), animal.withoutSpaces())
        assertEquals("FR1234", animal.getNumeroWithoutSpaces())
        // The fifth argument is motherCode, which withoutSpaces strips as well.
        assertEquals("FR7", SalersAnimalRpc("FR 1", null, null, null, "FR 7").withoutSpaces().motherCode)
    }

    @Test
    fun exportLanguageNames() {
        // Labels follow enum entry order; PdfLanguage goes through a top-level displayName,
        // XlsxLanguage through an extension.
        assertEquals(listOf("Español", "Català", "Galego", "Euskara"), PdfLanguage.entries.map { displayName(it) })
        assertEquals(listOf("Català", "Español", "Français"), XlsxLanguage.entries.map { it.displayName() })
    }

    @Test
    fun rpcPaths() {
        assertEquals(RpcUrl(2), RpcDefaults.defaultUrl)
        // Version n yields /api/vn, with /portal and /sir appended; version 2 is the default.
        assertEquals(listOf("/api/v2", "/api/v2/portal", "/api/v2/sir"), RpcDefaults.defaultUrl.let { listOf(it.basePath, it.portalPath, it.sirPath) })
        assertEquals(listOf("/api/v3", "/api/v3/portal", "/api/v3/sir"), RpcUrl(3).let { listOf(it.basePath, it.portalPath, it.sirPath) })
    }
}
