/*
 * Tests AIOStreamsProvider built from the Dagger graph, against the local AIOStreams server or a
 * fake client.
 */
package com.valreren.app.data.provider

import aiostreams.AIOStreamsStub
import com.valreren.app.DaggerAppComponent
import com.valreren.app.data.addon.StremioAddonClient
import com.valreren.app.domain.model.*
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AIOStreamsProviderTest {
    private val provider = DaggerAppComponent.create().aioStreamsProvider()

    @Test
    fun metadataComesFromRegistryEntry() {
        val url = System.getProperty("aiostreams.url")
        // The expected values mirror the registry's aiostreams entry: its id, its name, the
        // aiostreams.url property and priority 0, with every DebridProvider and only the stream
        // resource.
        val expected = ProviderMetadata("aiostreams", "AIOStreams", url, DebridProvider.entries, listOf("stream"), 0)
        assertEquals(expected, provider.metadata)
    }

    @Test
    fun availableWhileServerListensAndUnknownTitleHasNoStreams() = runBlocking {
        // Before the server starts, nothing listens at aiostreams.url, so the provider must report
        // itself unavailable.
        assertFalse(provider.isAvailable())
        val server = AIOStreamsStub.start()
        try {
            assertTrue(provider.isAvailable())
            // tt0000000 is absent from streams.json, so the server answers an empty list, which
            // comes through as success.
            assertEquals(emptyList<Stream>(), provider.getStreams("movie", "tt0000000").getOrThrow())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun failedManifestPassesErrorOnAndAsksForNoStreams() = runBlocking {
        val error = IOException("unreachable")
        var streamCalls = 0
        val client = object : StremioAddonClient {
            // This fake client always fails the manifest and counts stream calls.
            override suspend fun loadManifest(url: String) = Result.failure<AddonManifest>(error)
            override suspend fun getStreams(addons: List<AddonInstance>, type: String, id: String) =
                Result.success(emptyList<Stream>()).also { streamCalls++ }
        }
        // The provider must return the client's own exception and stop before asking for streams.
        assertSame(error, AIOStreamsProvider(client).getStreams("movie", "tt0111161").exceptionOrNull())
        assertEquals(0, streamCalls)
    }
}
