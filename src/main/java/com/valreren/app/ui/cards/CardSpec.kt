/*
 * Sets card dimensions; the standard 150 by 225 dp card is a 2:3 portrait.
 */
package com.valreren.app.ui.cards

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The size of a catalog card.
 */
data class CardSpec(val width: Dp, val height: Dp) {
    companion object {
        val standard = CardSpec(width = 150.dp, height = 225.dp)
    }
}
