/*
 * Pins the per-URL client cache and the request rewriting of AddonHttpClientFactory, with a
 * MockWebServer answering and ShadowLog capturing android.util.Log output.
 */
package com.valreren.app.data.addon

import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AddonHttpClientFactoryTest {

    @Test
    fun cachesOneClientPerUrlAndTimeoutUntilCleared() {
        val url = "https://addon.example/manifest.json"
        val client = AddonHttpClientFactory.getClient(url)
        // Asking with 8 000 ms returns the same cached client, so the default timeout must be 8
        // 000 ms.
        assertSame(client, AddonHttpClientFactory.getClient(url, 8_000L))
        // Clients are keyed by URL and timeout together, and clear drops them all.
        assertNotSame(client, AddonHttpClientFactory.getClient(url, 5_000L))
        assertNotSame(client, AddonHttpClientFactory.getClient("https://other.example/manifest.json"))
        AddonHttpClientFactory.clear()
        assertNotSame(client, AddonHttpClientFactory.getClient(url))
    }

    @Test
    fun replacesHeadersAndLogsOnlySanitizedUrl() {
        MockWebServer().use { server ->
            server.start()
            server.enqueue(MockResponse(body = "{}"))
            // The URL carries a secret in user info, in a path segment with '=' and in a query
            // value, one for each redaction rule.
            val url = server.url("/realdebrid=SECRET1/stream/movie/tt1.json?token=SECRET2").newBuilder()
                .username("user").password("SECRET3").build()
            val request = Request.Builder().url(url)
                .header("User-Agent", "other").header("Accept", "text/html").build()

            AddonHttpClientFactory.getClient(url.toString()).newCall(request).execute().close()

            val headers = server.takeRequest().headers
            // Exactly one value each shows that the client replaces these headers rather than
            // adding to them.
            assertEquals(listOf("VALREREN/1.0 Android"), headers.values("User-Agent"))
            assertEquals(listOf("application/json"), headers.values("Accept"))
            // The expected log line has the user info gone, the config segment and query value
            // masked, and the host, port and other path kept.
            val expected = "→ http://${url.host}:${url.port}/***/stream/movie/tt1.json?token=***"
            assertEquals(listOf(expected), ShadowLog.getLogsForTag("AddonClient").map { it.msg })
        }
    }
}
