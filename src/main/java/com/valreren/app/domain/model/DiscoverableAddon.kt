package com.valreren.app.domain.model

import androidx.compose.runtime.Stable

/**
 * An addon entry offered for discovery.
 */
@Stable
data class DiscoverableAddon(
    val name: String,
    val manifestUrl: String,
    val description: String = "",
    val category: String = "",
    val isVerified: Boolean = false,
    val isCommunity: Boolean = false,
    /** Which debrid service this addon requires, or "" for none. */
    val requiresDebrid: String = "",
    val isOfficial: Boolean = false,
    val isInstalled: Boolean = false,
    val categories: List<String> = emptyList(),
)
