/*
 * Builds a set of region codes from a flow region and an app language. filterVideosByLanguages
 * uses that set to keep only matching videos, then trims paths to the flows those videos still
 * cover.
 */
package net.zalvitro.rpc.v2

import net.zalvitro.models.LanguageRegistry

// Transforma listas de vídeos de tutorial según filtros planos.

private const val SPANISH_CODE = "ES"

fun buildLanguageSet(
    flowRegionCode: String?,
    appLanguageId: Int?,
): Set<String> {
    val appLanguage =
        appLanguageId?.let(LanguageRegistry::findById)
    // When the language id resolves, SPANISH_CODE is always included; a null region or code is
    // dropped, and an unknown id gives an empty list.
    val legacyRegionRules =
        appLanguage?.let {
            listOfNotNull(SPANISH_CODE, it.region?.code, it.code)
        }.orEmpty()

    // Whitespace-only input becomes null, so " es " yields "ES".
    val flowRegionRule =
        flowRegionCode
            ?.trim()
            ?.uppercase()
            ?.takeIf { it.isNotEmpty() }

    return (listOfNotNull(flowRegionRule) + legacyRegionRules).toSet()
}

fun filterVideosByLanguages(
    list: TutorialVideoList,
    includedRegionCodes: Set<String>,
): TutorialVideoList {
    val filteredVideos =
        list.videos.filter { video ->
            video.matchesRegions(includedRegionCodes)
        }

    val includedFlows =
        filteredVideos
            .mapTo(mutableSetOf()) { it.flow }

    return list.copy(
        videos = filteredVideos,
        paths =
            filterPathsByLanguages(
                paths = list.paths,
                includedFlows = includedFlows,
            ),
    )
}
