/*
 * Exposes one stream source behind its metadata, an availability check and a streams query that
 * returns a Result.
 */
package com.valreren.app.data.provider

import com.valreren.app.domain.model.Stream

/**
 * A source of streams for a title, such as a debrid engine.
 */
interface StreamProvider {
    val metadata: ProviderMetadata

    suspend fun isAvailable(): Boolean

    suspend fun getStreams(type: String, id: String): Result<List<Stream>>
}
