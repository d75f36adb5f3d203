/*
 * Checks the marketplace's fixed preset list and its lookups.
 */
package com.valreren.app.data.addon

import org.junit.Assert.*
import org.junit.Test

class AddonMarketplaceTest {

    @Test
    fun elevenPresetsByCategoryInListOrderAndInstalledOnlyByExactId() {
        assertEquals(11, AddonMarketplace.presets.size)
        assertEquals(listOf("torrentio", "mediafusion", "jackettio"), AddonMarketplace.getByCategory(AddonCategory.STREAMS).map { it.id })
        // Counts follow AddonCategory order, STREAMS to UTILITY: 3+2+3+2+1 = 11, so every preset
        // falls in one of these categories.
        assertEquals(listOf(3, 2, 3, 2, 1), AddonCategory.entries.map { AddonMarketplace.getByCategory(it).size })
        assertTrue(AddonMarketplace.isInstalled("torrentio", listOf("tmdb", "torrentio")))
        // Matching is exact and case-sensitive: a differently cased id or a URL containing the id
        // does not count.
        assertFalse(AddonMarketplace.isInstalled("torrentio", listOf("Torrentio", "torrentio.strem.fun")))
        assertFalse(AddonMarketplace.isInstalled("torrentio", emptyList()))
    }
}
