/*
 * Extension functions on nullable strings that pass gender and category parsing to ModelParsers
 * and return its result unchanged.
 */
package net.zalvitro.rpc.v2.importing

import net.zalvitro.models.enums.Category
import net.zalvitro.models.enums.Gender

fun String?.toGender(): Gender? {
    return net.zalvitro.models.enums.parsing.ModelParsers.toGender(this)
}

fun String?.toCategory(): Category? {
    return net.zalvitro.models.enums.parsing.ModelParsers.toCategory(this)
}
