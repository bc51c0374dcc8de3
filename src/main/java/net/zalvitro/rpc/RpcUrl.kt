package net.zalvitro.rpc

/**
 * RpcUrl holds the paths associated with a specific RPC API version.
 */
data class RpcUrl(
    /** Numeric version, e.g. 2 for v2 */
    val version: Int
) {
    /** Version tag, e.g. "v2" */
    val versionTag: String = "v$version"

    /** Base path for RPC endpoints under this version, e.g. "/api/v2" */
    val basePath: String = "/api/$versionTag"

    /** Path to the portal service root */
    val portalPath: String = "/api/$versionTag/portal"

    /** Path to the SIR service root */
    val sirPath: String = "/api/$versionTag/sir"
}
