package com.valreren.app.domain.model

import kotlinx.serialization.Serializable

/**
 * A Stremio stream: a direct url, a torrent (infoHash, fileIdx) or an external link.
 */
@Serializable
data class Stream(
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val infoHash: String? = null,
    val fileIdx: Int? = null,
    val externalUrl: String? = null,
)
