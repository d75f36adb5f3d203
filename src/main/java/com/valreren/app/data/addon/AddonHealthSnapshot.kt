package com.valreren.app.data.addon

import androidx.compose.runtime.Stable
import com.valreren.app.domain.model.AddonHealth

/**
 * Health state of a single Stremio addon at its last check.
 */
@Stable
data class AddonHealthSnapshot(
    val addonId: String,
    val health: AddonHealth,
    val responseTimeMs: Long,
    val lastCheckedAt: Long,
    val error: String? = null,
    val successRate: Float = 1f,
    val timeoutCount: Int = 0,
    val disabledBySystem: Boolean = false,
)
