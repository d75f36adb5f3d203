/*
 * Lists built-in addon definitions, each with a base URL, a priority number and a manifest URL
 * derived from the base.
 */
package com.valreren.app.data.addon

/**
 * Addons the app knows without the user installing them.
 */
object DefaultAddonRegistry {

    data class DefaultAddonDef(
        val id: String,
        val displayName: String,
        val baseUrl: String,
        val priority: Int,
    ) {
        val manifestUrl: String get() = "$baseUrl/manifest.json"
    }

    /** The AIOStreams address is the system property "aiostreams.url" when set. */
    val DEBRID_ENGINES: List<DefaultAddonDef> = listOf(
        DefaultAddonDef("aiostreams", "AIOStreams", System.getProperty("aiostreams.url") ?: "https://aiostreams.elfhosted.com", 0),
    )
}
