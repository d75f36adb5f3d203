package com.valreren.app.data.mapper

import com.valreren.app.domain.model.Addon
import com.valreren.app.domain.model.AddonHealth
import com.valreren.app.domain.model.AddonInstance
import com.valreren.app.domain.model.AddonManifest
import com.valreren.app.domain.model.UnifiedAddonCategory

// =============================================================================
// AddonMapper.kt — Manifest to Domain mapper
// =============================================================================

/**
 * Extension: convert an AddonManifest to a domain Addon.
 */
fun AddonManifest.toDomain(baseUrl: String): Addon = Addon(
    id = id,
    name = name,
    version = version,
    description = description?.takeIf { it.isNotBlank() },
    logo = logo,
    baseUrl = baseUrl,
    catalogs = catalogs,
    types = types,
    resources = resources,
    idPrefixes = idPrefixes ?: emptyList(),
)

/**
 * Extension: create an AddonInstance from an Addon + manifest URL.
 */
fun Addon.toInstance(manifestUrl: String, priority: Int): AddonInstance = AddonInstance(
    instanceId = id,
    // Append "/manifest.json" unless the URL already points at the manifest
    manifestUrl = if (manifestUrl.contains("manifest.json")) manifestUrl else manifestUrl.trimEnd('/') + "/manifest.json",
    addon = toManifest(),
    isInstalled = false,
    enabled = enabled,
    hasStreamResource = "stream" in resources,
    healthStatus = if (version.isNotBlank()) AddonHealth.HEALTHY else AddonHealth.UNKNOWN,
    priority = priority,
    description = description ?: "",
    bindingTier = UnifiedAddonCategory.USER_INSTALLED_ADDONS,
    addonId = id,
)
