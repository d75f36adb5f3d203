package com.valreren.app.ui.focus

import androidx.compose.ui.focus.FocusRequester

/**
 * The cards that D-pad moves reach from a card; null leaves that direction to Compose.
 */
data class FocusLinks(
    val left: FocusRequester? = null,
    val right: FocusRequester? = null,
    val up: FocusRequester? = null,
    val down: FocusRequester? = null,
)
