package com.valreren.app.domain.model

/**
 * One configured addon that streams are asked from.
 */
data class AddonInstance(
    val instanceId: String,
    val manifestUrl: String,
    val addon: AddonManifest,
    val isInstalled: Boolean = false,
    val enabled: Boolean,
    val hasStreamResource: Boolean,
    val healthStatus: AddonHealth,
    val priority: Int,
    val description: String = "",
    val bindingTier: UnifiedAddonCategory = UnifiedAddonCategory.USER_INSTALLED_ADDONS,
    val addonId: String = addon.id,
)
