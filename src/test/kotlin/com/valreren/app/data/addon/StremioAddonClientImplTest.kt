/*
 * Runs the real client against a MockWebServer whose queued responses are consumed in order, one
 * per request, with the Json from AddonModule so that decoding matches the app.
 */
package com.valreren.app.data.addon

import com.valreren.app.domain.model.*
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StremioAddonClientImplTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own started server, closed in
     * tearDown.
     */
    private val server = MockWebServer().apply { start() }
    private val client = StremioAddonClientImpl(AddonModule.provideJson())

    @After fun tearDown() = server.close()

    @Test
    fun loadManifestDecodesSkippingUnknownFieldsAndFailsOnErrorStatusOrBadJson() = runBlocking {
        server.enqueue(MockResponse(body = """{"id":"a","name":"A","version":"1","resources":["stream"],"behaviorHints":{}}"""))
        server.enqueue(MockResponse(code = 404))
        server.enqueue(MockResponse(body = "<html>"))
        val url = server.url("/manifest.json").toString()

        // The first body has an unknown behaviorHints key; it still decodes, and omitted fields
        // take their defaults.
        assertEquals(AddonManifest("a", "A", "1", resources = listOf("stream")), client.loadManifest(url).getOrThrow())
        // The 404 fails with the "HTTP 404" message that fetch builds.
        assertTrue(client.loadManifest(url).exceptionOrNull()!!.message!!.contains("404"))
        // "<html>" is not JSON, so decoding fails.
        assertTrue(client.loadManifest(url).isFailure)
    }

    @Test
    fun getStreamsAsksEachAddonInOrderWithOrWithoutManifestSuffix() = runBlocking {
        server.enqueue(MockResponse(body = """{"streams":[{"name":"a1"},{"name":"a2","extra":1}]}"""))
        server.enqueue(MockResponse(body = """{"streams":[{"name":"b1"}]}"""))
        val manifest = AddonManifest("x", "X", "1")
        // One URL ends in /manifest.json and one does not; both must map to
        // <base>/stream/<type>/<id>.json.
        val addons = listOf("/a/manifest.json", "/b").map {
            AddonInstance(it, server.url(it).toString(), manifest, enabled = true, hasStreamResource = true, healthStatus = AddonHealth.HEALTHY, priority = 0)
        }

        // Streams are joined in addon order, and the extra field in a2 is ignored.
        assertEquals(listOf("a1", "a2", "b1"), client.getStreams(addons, "series", "tt1:1:2").getOrThrow().map { it.name })
        assertEquals("/a/stream/series/tt1:1:2.json", server.takeRequest().url.encodedPath)
        assertEquals("/b/stream/series/tt1:1:2.json", server.takeRequest().url.encodedPath)
    }
}
