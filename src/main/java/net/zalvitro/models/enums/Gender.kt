package net.zalvitro.models.enums

import net.zalvitro.rpc.v1.importing.ImportedGender

/** An animal's sex; the same constants and parse rules as v1's [ImportedGender]. */
typealias Gender = ImportedGender
