/*
 * Models choosing either one video within its tutorial path, or a whole path.
 */
package net.zalvitro.rpc.v2

sealed interface TutorialSelection {
    data class Video(
        val video: TutorialVideo,
        val path: TutorialPath,
    ) : TutorialSelection

    data class Path(
        val path: TutorialPath,
    ) : TutorialSelection
}
