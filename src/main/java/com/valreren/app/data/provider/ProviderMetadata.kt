package com.valreren.app.data.provider

import com.valreren.app.domain.model.DebridProvider

// =============================================================================
// ProviderMetadata — Metadata for a registered stream provider
// =============================================================================

/**
 * Metadata about a stream provider.
 */
data class ProviderMetadata(
    val id: String,
    val name: String,
    val baseUrl: String,
    val supportedServices: List<DebridProvider>,
    val supportedResources: List<String>,
    val priority: Int = 0,
)
