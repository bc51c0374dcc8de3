/*
 * Forwards to the v1 importing parsers; Gender and Category alias the v1 enums, so the results
 * need no conversion.
 */
package net.zalvitro.models.enums.parsing

import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender
import net.zalvitro.rpc.v1.importing.ImportedGender
import net.zalvitro.rpc.v1.importing.ImportedSpecie

/** Parses imported strings into model enums; null on no match. */
object ModelParsers {
    fun toGender(s: String?): Gender? = ImportedGender.parse(s)

    fun toCategory(s: String?): Category? = ImportedSpecie.parse(s)
}
