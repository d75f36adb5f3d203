/*
 * Draws one focusable catalog card: a fixed-size Box that wires D-pad links, reports focus by key
 * and handles clicks. When asked, it also starts a background trailer download into a process-wide
 * in-memory cache keyed by URL.
 */
package com.valreren.app.ui.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import com.valreren.app.ui.focus.FocusLinks
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** What a catalog card shows. */
data class PremiumContentCardDisplay(val title: String, val trailerUrl: String? = null)

/** Trailers loaded ahead of focus, kept in memory by URL. */
private object TrailerPrefetcher {
    private val client = OkHttpClient()
    /**
     * Only successful bodies are stored, so a failed or non-2xx download is tried again by the
     * next prefetch of that URL.
     */
    private val loaded = ConcurrentHashMap<String, ByteArray>()

    suspend fun prefetch(url: String) = withContext(Dispatchers.IO) {
        // runCatching swallows network errors, so a failed prefetch never throws into the
        // composition.
        if (!loaded.containsKey(url)) runCatching {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) loaded[url] = response.body.bytes()
            }
        }
    }
}

@Composable
fun PremiumContentCard(
    display: PremiumContentCardDisplay,
    focusKey: String,
    requester: FocusRequester,
    links: FocusLinks,
    spec: CardSpec,
    onFocused: (String) -> Unit,
    onClick: () -> Unit,
    prefetchTrailer: Boolean,
    modifier: Modifier = Modifier,
) {
    val trailerUrl = display.trailerUrl
    if (prefetchTrailer && trailerUrl != null) {
        // Keyed by the URL, the download restarts when the URL changes and is cancelled when the
        // card leaves composition or prefetchTrailer turns false.
        LaunchedEffect(trailerUrl) { TrailerPrefetcher.prefetch(trailerUrl) }
    }
    // The focus modifiers come before clickable so that they apply to the focus target clickable
    // adds.
    Box(
        modifier
            .size(spec.width, spec.height)
            .focusRequester(requester)
            .focusProperties {
                links.left?.let { left = it }
                links.right?.let { right = it }
                links.up?.let { up = it }
                links.down?.let { down = it }
            }
            .onFocusChanged { if (it.isFocused) onFocused(focusKey) }
            .clickable(onClick = onClick)
    ) {
        BasicText(display.title)
    }
}
