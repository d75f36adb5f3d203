package com.valreren.app.data.mapper

import com.valreren.app.domain.model.AddonManifest
import org.junit.Assert.*
import org.junit.Test

class AddonMapperTest {
    private val manifest = AddonManifest("org.example.subs", "Subs", "2.1.0", description = "  ", resources = listOf("subtitles"))

    @Test
    fun toDomainDropsBlankDescriptionAndDefaultsIdPrefixes() {
        val addon = manifest.toDomain("https://subs.example")
        assertNull(addon.description)
        assertEquals(emptyList<String>(), addon.idPrefixes)
    }

    @Test
    fun toInstanceTakesAddonIdStreamResourceAndAddsManifestSuffixOnce() {
        val addon = manifest.toDomain("https://subs.example")
        val instance = addon.toInstance("https://subs.example/", priority = 3)
        assertEquals("https://subs.example/manifest.json", instance.manifestUrl)
        assertEquals(instance.manifestUrl, addon.toInstance(instance.manifestUrl, 3).manifestUrl)
        assertEquals("org.example.subs", instance.addonId)
        assertFalse(instance.hasStreamResource)
        // hasStreamResource is true only when resources include "stream"; subtitles alone gives
        // false.
        assertTrue(addon.copy(resources = listOf("catalog", "stream")).toInstance("u", 3).hasStreamResource)
    }
}
