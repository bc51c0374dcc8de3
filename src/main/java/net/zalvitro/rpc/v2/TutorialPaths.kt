/*
 * Trims tutorial paths to allowed flows and chooses what comes after a video.
 * filterPathsByLanguages drops empty paths and points next past the removed ones. findAdjacentItem
 * picks the next flow in the current path, or else that path's next path.
 */
package net.zalvitro.rpc.v2

// Transforma paths y selecciones de tutoriales.

fun filterPathsByLanguages(
    paths: List<TutorialPath>,
    includedFlows: Set<String>,
): List<TutorialPath> {
    // Built from the unfiltered paths, so next chains can still be followed through removed paths.
    val pathById = paths.associateBy { it.id }

    val filteredPaths =
        paths
            .map { path ->
                path.copy(flows = path.flows.filter(includedFlows::contains))
            }.filter { it.flows.isNotEmpty() }

    // Ids de los paths que siguen teniendo algún flow tras el filtrado
    val existingPathIds = filteredPaths.mapTo(mutableSetOf()) { it.id }

    // Example: A.next=B, B removed, B.next=C kept gives A.next=C. A chain that only returns to A
    // gives null.
    return filteredPaths.map { path ->
        // Limitamos la cadena de next para no quedar atrapados en un ciclo
        val nextPathId =
            generateSequence(path.next) { currentId -> pathById[currentId]?.next }
                .take(paths.size)
                .firstOrNull { it in existingPathIds && it != path.id }

        path.copy(next = nextPathId)
    }
}

fun findPathById(
    list: TutorialVideoList,
    pathId: String,
): TutorialPath? = list.paths.firstOrNull { it.id == pathId }

fun getVideosForPath(
    videoList: TutorialVideoList,
    path: TutorialPath,
): List<TutorialVideo> =
    path.flows.mapNotNull { flow ->
        videoList.videos.firstOrNull { it.flow == flow }
    }

fun findPathContaining(
    videoList: TutorialVideoList,
    flow: String,
): TutorialPath? = videoList.paths.firstOrNull { flow in it.flows }

fun findAdjacentItem(
    videoList: TutorialVideoList,
    currentFlow: String,
    fallbackPathId: String?,
): TutorialSelection? {
    // The fallback path counts only if it contains currentFlow; otherwise the first path
    // containing it is used.
    val currentPath =
        fallbackPathId
            ?.let { pathId ->
                findPathById(videoList, pathId)
                    ?.takeIf { currentFlow in it.flows }
            } ?: findPathContaining(videoList, currentFlow)
            ?: return null

    // For the last flow the index is out of range, so getOrNull returns null and the path's next
    // is used.
    val nextFlowVideo =
        currentPath.flows
            .getOrNull(currentPath.flows.indexOf(currentFlow) + 1)
            ?.let { nextFlow ->
                videoList.videos.firstOrNull { it.flow == nextFlow }
            }

    if (nextFlowVideo != null) {
        return TutorialSelection.Video(nextFlowVideo, currentPath)
    }

    return currentPath.next
        ?.let { nextPathId -> findPathById(videoList, nextPathId) }
        ?.let { nextPath -> TutorialSelection.Path(nextPath) }
}
