package com.valreren.app.domain.model

import androidx.compose.runtime.Stable

/**
 * Domain layer models.
 */
@Stable
data class GroupedStreamResult(
    val streams: List<Stream>,
    val exhaustedGroups: Boolean,
    val groupsRun: Int,
    val groupsSkipped: Int,
)
