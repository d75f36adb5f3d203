/*
 * Exposes the AIOStreams debrid engine as a StreamProvider, taking its id, name, URLs and priority
 * from the registry entry with id "aiostreams". Both the availability check and the stream lookup
 * load the manifest through the shared StremioAddonClient. A lookup then wraps that manifest in a
 * temporary, enabled, healthy AddonInstance and passes it to the client's multi-addon stream path.
 * Nothing is kept between calls, so every call loads the manifest again.
 */
package com.valreren.app.data.provider

import android.util.Log
import com.valreren.app.data.addon.DefaultAddonRegistry
import com.valreren.app.data.addon.StremioAddonClient
import com.valreren.app.domain.model.AddonHealth
import com.valreren.app.domain.model.AddonInstance
import com.valreren.app.domain.model.DebridProvider
import com.valreren.app.domain.model.Stream
import javax.inject.Inject
import javax.inject.Singleton

// =============================================================================
// AIOStreamsProvider.kt — AIOStreams service implementation
// =============================================================================

/**
 * Provider implementation for AIOStreams.
 */
@Singleton
class AIOStreamsProvider @Inject constructor(private val client: StremioAddonClient) : StreamProvider {

    companion object {
        private const val TAG = "AIOStreamsProvider"
        /**
         * first throws NoSuchElementException when no registry entry matches, so the companion
         * fails to initialize rather than yielding a null definition.
         */
        private val DEF: DefaultAddonRegistry.DefaultAddonDef =
            DefaultAddonRegistry.DEBRID_ENGINES.first { it.id == "aiostreams" }
    }

    override val metadata: ProviderMetadata = ProviderMetadata(
        id = DEF.id,
        name = DEF.displayName,
        baseUrl = DEF.baseUrl,
        supportedServices = DebridProvider.entries.toList(),
        supportedResources = listOf("stream"),
        priority = DEF.priority,
    )

    /**
     * Available means only that the manifest loaded; the manifest itself is discarded.
     */
    override suspend fun isAvailable(): Boolean {
        val result = client.loadManifest(DEF.manifestUrl)
        return result.isSuccess
    }

    override suspend fun getStreams(type: String, id: String): Result<List<Stream>> {
        Log.d(TAG, "Fetching streams for $type/$id")

        // Build a temporary addon instance to use with the unified path
        val manifestResult = client.loadManifest(DEF.manifestUrl)
        // On failure the manifest error goes back to the caller and no stream query is made.
        if (manifestResult.isFailure) {
            Log.w(TAG, "Manifest load failed: ${manifestResult.exceptionOrNull()?.message}")
            return Result.failure(
                manifestResult.exceptionOrNull() ?: Exception("AIOStreams unreachable")
            )
        }

        val manifest = manifestResult.getOrThrow()
        // Marked healthy because its manifest has just loaded; its URL field holds the base URL.
        val addon = AddonInstance(
            instanceId = metadata.id,
            manifestUrl = DEF.baseUrl,
            addon = manifest,
            enabled = true,
            hasStreamResource = true,
            healthStatus = AddonHealth.HEALTHY,
            priority = metadata.priority,
        )

        // A one-element list, so only this addon is queried.
        return client.getStreams(listOf(addon), type, id)
    }
}
