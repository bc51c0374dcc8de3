package net.zalvitro.rpc

/**
 * RPC default configuration for the VAC app.
 */
object RpcDefaults {
    /** API version used by default. */
    val apiVersion: Int = 2

    /** Base path prefix used by API routes. */
    object ApiPrefix {
        /**
         * RpcUrl builds its paths from its own "/api" literal, not this value.
         */
        val prefix: String = "/api"
    }

    /** Default RpcUrl derived from [apiVersion]. */
    val defaultUrl: RpcUrl = RpcUrl(apiVersion)
}
