/*
 * Shows a catalog card inside a row and builds the callback that runs when the card gains focus.
 * That callback runs the caller's onFocused, plays focus audio if given, and records the position
 * with the TV focus controller if one is provided.
 */
package com.valreren.app.ui.components.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.valreren.app.ui.cards.CardSpec
import com.valreren.app.ui.cards.PremiumContentCard
import com.valreren.app.ui.cards.PremiumContentCardDisplay
import com.valreren.app.ui.feedback.FocusAudioFeedback
import com.valreren.app.ui.focus.FocusLinks
import com.valreren.app.ui.focus.LocalTvFocusController

@Composable
fun FocusedMediaCard(
    display: PremiumContentCardDisplay,
    rowId: String,
    itemId: String,
    index: Int,
    requester: FocusRequester,
    links: FocusLinks,
    spec: CardSpec = CardSpec.standard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    audioFeedback: FocusAudioFeedback? = null,
    onFocused: () -> Unit = {}
) {
    val controller = LocalTvFocusController.current
    // Rebuilt only when one of these keys changes; the focusKey passed in is ignored.
    val onKey: (String) -> Unit = remember(onFocused, audioFeedback, controller, rowId, index, itemId) {
        { focusKey: String ->
            onFocused()
            audioFeedback?.playFocusGain()
            controller?.recordCatalogFocus(rowId, index, itemId)
        }
    }
    // A row "r1" with item "x9" gets the key "r1:x9". Only the card at index 0 prefetches its
    // trailer.
    PremiumContentCard(
        display = display,
        focusKey = "$rowId:$itemId",
        requester = requester,
        links = links,
        spec = spec,
        onFocused = onKey,
        onClick = onClick,
        prefetchTrailer = index == 0,
        modifier = modifier
    )
}
