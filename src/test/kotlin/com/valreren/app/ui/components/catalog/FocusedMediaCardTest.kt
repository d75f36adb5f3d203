/*
 * Tests FocusedMediaCard in Robolectric Compose. Focusing a card must call onFocused, play a tone
 * when audio feedback is given and record the row position in the provided TvFocusController. A
 * FocusLinks link must steer D-pad moves and clicks must reach onClick, and of two cards only the
 * first may fetch its trailer.
 */
package com.valreren.app.ui.components.catalog

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.focus.*
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.*
import com.valreren.app.ui.cards.PremiumContentCardDisplay
import com.valreren.app.ui.feedback.FocusAudioFeedback
import com.valreren.app.ui.focus.*
import java.util.concurrent.TimeUnit.*
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
class FocusedMediaCardTest {
    @get:Rule val compose = createComposeRule()
    /**
     * A fresh server per test instance, closed after each test; its one queued body answers the
     * first trailer request.
     */
    private val server = MockWebServer().apply { start() }

    @After fun tearDown() = server.close()

    @Test
    fun focusRecordsAndSoundsLinkMovesClickCallsAndOnlyFirstCardPrefetches() {
        server.enqueue(MockResponse(body = "trailer"))
        val controller = TvFocusController()
        // Two requesters, so that the first card's right link can point at the second.
        val (first, second) = FocusRequester() to FocusRequester()
        var focused = 0
        var clicks = 0
        lateinit var focusManager: FocusManager
        compose.setContent {
            focusManager = LocalFocusManager.current
            CompositionLocalProvider(LocalTvFocusController provides controller) {
                // Stacked, so only the link leads right from the first card to the second.
                Column {
                    // The arguments after the display are row id, item id and index, recorded as
                    // (0, "42") under "top".
                    FocusedMediaCard(
                        PremiumContentCardDisplay("First", server.url("/1.mp4").toString()), "top", "42", 0, first,
                        FocusLinks(right = second), onClick = { clicks++ },
                        audioFeedback = FocusAudioFeedback(RuntimeEnvironment.getApplication()), onFocused = { focused++ },
                    )
                    FocusedMediaCard(PremiumContentCardDisplay("Second", server.url("/2.mp4").toString()), "top", "43", 1, second, FocusLinks(), onClick = {})
                }
            }
        }

        compose.runOnIdle { first.requestFocus() }
        compose.runOnIdle {
            assertEquals(1, focused)
            // ShadowToneGenerator records each tone played, so one entry means one beep for one
            // focus gain.
            assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
            assertEquals(0 to "42", controller.lastCatalogFocus("top"))
            // Android turns the D-pad's right key into this move; Compose for Desktop maps no key to it.
            focusManager.moveFocus(FocusDirection.Right)
        }
        // The second card now holds focus at index 1, and its record replaced the row's entry.
        compose.runOnIdle { assertEquals(1 to "43", controller.lastCatalogFocus("top")) }
        compose.onNodeWithText("First").performClick()
        compose.runOnIdle { assertEquals(1, clicks) }
        // Waits up to 5 s for the first card's trailer request, since the prefetch runs on the IO
        // dispatcher.
        assertEquals("/1.mp4", server.takeRequest(5, SECONDS)!!.url.encodedPath)
        // No second request within 300 ms shows that the second card's trailer was not fetched.
        assertNull(server.takeRequest(300, MILLISECONDS))
    }

    @Test
    fun focusWithoutControllerStillCallsOnFocused() {
        val requester = FocusRequester()
        var focused = 0
        compose.setContent {
            // With no controller provided, LocalTvFocusController is null, and onFocused must
            // still fire.
            FocusedMediaCard(PremiumContentCardDisplay("Alone"), "top", "1", 0, requester, FocusLinks(), onClick = {}, onFocused = { focused++ })
        }
        compose.runOnIdle { requester.requestFocus() }
        compose.runOnIdle { assertEquals(1, focused) }
    }
}
