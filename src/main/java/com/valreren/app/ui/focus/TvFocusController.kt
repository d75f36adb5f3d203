/*
 * Keeps per-row focus memory in a plain map and offers it to composables through a
 * CompositionLocal that is null unless provided.
 */
package com.valreren.app.ui.focus

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Remembers the last focused index and item of each catalog row, so focus can be restored there.
 */
class TvFocusController {
    private val lastFocus = HashMap<String, Pair<Int, String>>()

    fun recordCatalogFocus(rowId: String, index: Int, itemId: String) {
        // A later record for the same row replaces the earlier one.
        lastFocus[rowId] = index to itemId
    }

    fun lastCatalogFocus(rowId: String): Pair<Int, String>? = lastFocus[rowId]
}

val LocalTvFocusController = staticCompositionLocalOf<TvFocusController?> { null }
