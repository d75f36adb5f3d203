/*
 * Holds an installed addon's manifest fields plus its baseUrl and enabled flag; toManifest gives
 * back the manifest part.
 */
package com.valreren.app.domain.model

import kotlinx.serialization.json.JsonObject

/**
 * An installed addon, as AddonMapper builds it from its manifest.
 */
data class Addon(
    val id: String,
    val name: String,
    val version: String,
    val description: String?,
    val logo: String?,
    val baseUrl: String,
    val catalogs: List<JsonObject>,
    val types: List<String>,
    val resources: List<String>,
    val idPrefixes: List<String>,
    val enabled: Boolean = true,
) {
    /**
     * Drops baseUrl and enabled, so these do not survive a round trip through AddonManifest.
     */
    fun toManifest(): AddonManifest =
        AddonManifest(id, name, version, description, logo, catalogs, types, resources, idPrefixes)
}
