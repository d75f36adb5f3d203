package com.valreren.app.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A Stremio addon manifest, as served at ".../manifest.json".
 */
@Serializable
data class AddonManifest(
    val id: String,
    val name: String,
    val version: String,
    val description: String? = null,
    val logo: String? = null,
    val catalogs: List<JsonObject> = emptyList(),
    val types: List<String> = emptyList(),
    val resources: List<String> = emptyList(),
    val idPrefixes: List<String>? = null,
)
