package net.zalvitro.models.enums

import net.zalvitro.rpc.v1.importing.ImportedSpecie

/** An animal's species; the same constants and parse rules as v1's [ImportedSpecie]. */
typealias Category = ImportedSpecie
