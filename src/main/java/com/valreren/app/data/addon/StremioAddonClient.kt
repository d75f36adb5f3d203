/*
 * Defines the two addon calls, loading one manifest by URL and gathering streams for a type and id
 * from several addons, each returning failures inside Result.
 */
package com.valreren.app.data.addon

import com.valreren.app.domain.model.AddonInstance
import com.valreren.app.domain.model.AddonManifest
import com.valreren.app.domain.model.Stream

/**
 * Talks to Stremio-protocol addons over HTTP.
 */
interface StremioAddonClient {
    suspend fun loadManifest(url: String): Result<AddonManifest>

    suspend fun getStreams(addons: List<AddonInstance>, type: String, id: String): Result<List<Stream>>
}
