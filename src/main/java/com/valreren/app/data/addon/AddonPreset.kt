/*
 * Describes marketplace entries: each preset carries a manifest URL, one AddonCategory for
 * grouping, and flags and tags that default to unverified, no auth and none.
 */
package com.valreren.app.data.addon

/**
 * An addon offered by the built-in marketplace; [url] points at its manifest.
 */
data class AddonPreset(
    val id: String,
    val name: String,
    val description: String,
    val url: String,
    val category: AddonCategory,
    val isVerified: Boolean = false,
    val requiresAuth: Boolean = false,
    val tags: List<String> = emptyList(),
)

enum class AddonCategory {
    STREAMS,
    CATALOGS,
    SUBTITLES,
    ANIME,
    UTILITY,
}
