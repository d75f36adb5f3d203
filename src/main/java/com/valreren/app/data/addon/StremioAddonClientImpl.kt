/*
 * Turns addon HTTP responses into domain values: fetch returns a body's text or throws, and each
 * public call wraps fetch plus decoding in runCatching, so a network error, a non-2xx status or
 * bad JSON all come back as a failed Result.
 */
package com.valreren.app.data.addon

import com.valreren.app.domain.model.AddonInstance
import com.valreren.app.domain.model.AddonManifest
import com.valreren.app.domain.model.Stream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.Request

/**
 * Every request goes through the addon's client from [AddonHttpClientFactory]; the blocking calls
 * run on the IO dispatcher.
 */
class StremioAddonClientImpl @Inject constructor(private val json: Json) : StremioAddonClient {

    /**
     * A streams body without a "streams" key decodes to an empty list through the default.
     */
    @Serializable
    private class StreamsResponse(val streams: List<Stream> = emptyList())

    override suspend fun loadManifest(url: String): Result<AddonManifest> = runCatching {
        /**
         * The manifest URL is also the client key, so an addon's later stream requests reuse this
         * client.
         */
        json.decodeFromString<AddonManifest>(fetch(url, url))
    }

    /** Asks each addon in turn; the first failure fails the whole call. */
    override suspend fun getStreams(addons: List<AddonInstance>, type: String, id: String): Result<List<Stream>> = runCatching {
        // Streams keep addon order, and an empty addon list gives a successful empty list.
        addons.flatMap { addon ->
            val base = addon.manifestUrl.removeSuffix("/manifest.json").trimEnd('/')
            val body = fetch(addon.manifestUrl, "$base/stream/$type/$id.json")
            json.decodeFromString<StreamsResponse>(body).streams
        }
    }

    private suspend fun fetch(addonUrl: String, url: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        AddonHttpClientFactory.getClient(addonUrl).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body.string()
        }
    }
}
