/*
 * Checks app start end to end: Robolectric creates ValrerenApplication, its onCreate builds the
 * Dagger graph, and the graph's provider fetches streams from the local AIOStreams server.
 */
package com.valreren.app

import aiostreams.AIOStreamsStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appFromManifestBuildsGraphWhoseProviderGetsStubStreams() {
        // The cast holds only because Robolectric instantiates the application class named in the
        // manifest.
        val app = RuntimeEnvironment.getApplication() as ValrerenApplication
        val server = AIOStreamsStub.start()
        try {
            val streams = runBlocking { app.appComponent.aioStreamsProvider().getStreams("movie", "tt0111161") }.getOrThrow()
            println("Started ${app.javaClass.name}; AIOStreams streams for movie/tt0111161:")
            streams.forEach { println("  ${it.name} | ${it.title} | ${it.url}") }
            assertEquals(listOf("[RD+] AIOStreams 2160p", "[RD+] AIOStreams 1080p"), streams.map { it.name })
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
