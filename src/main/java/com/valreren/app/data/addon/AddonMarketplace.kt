/*
 * Holds a fixed, in-memory catalogue of addon presets that callers can slice by category or check
 * against installed addon ids. The list is built once, when the object is first accessed, and is
 * read-only afterwards. Its declaration order is the order in which callers receive presets. Both
 * methods only read the list and share no mutable state.
 */
package com.valreren.app.data.addon

/**
 * Built-in addon marketplace — addon presets shipped with the app.
 */
object AddonMarketplace {
    /**
     * Eleven presets grouped by category: three STREAMS, two CATALOGS, three SUBTITLES, two ANIME
     * and one UTILITY. Each id is a distinct lowercase string, and isInstalled matches on exactly
     * that value, so renaming an id makes an already installed addon look uninstalled. Only some
     * entries pass isVerified = true, and just one passes requiresAuth = true. Nothing here
     * rejects a repeated id, and getByCategory would return both copies.
     */
    val presets: List<AddonPreset> = listOf(

        // ── STREAM ADDONS ──────────────────────────────────────────────────
        AddonPreset(
            id = "torrentio",
            name = "Torrentio",
            description = "The #1 source for cached debrid streams. Supports Real-Debrid, AllDebrid, Premiumize, TorBox.",
            url = "https://torrentio.strem.fun/manifest.json",
            category = AddonCategory.STREAMS,
            isVerified = true,
            tags = listOf("debrid", "torrent", "fast")
        ),
        AddonPreset(
            id = "mediafusion",
            name = "MediaFusion",
            description = "Rich metadata + fast debrid streams with catalog support.",
            url = "https://mediafusion.elfhosted.com/manifest.json",
            category = AddonCategory.STREAMS,
            isVerified = true,
            tags = listOf("debrid", "metadata", "catalog")
        ),
        AddonPreset(
            id = "jackettio",
            name = "Jackettio",
            description = "Jackett-powered search across multiple indexers. Great for niche content.",
            url = "https://jackettio.elfhosted.com/manifest.json",
            category = AddonCategory.STREAMS,
            isVerified = false,
            tags = listOf("jackett", "indexer", "search")
        ),

        // ── CATALOG ADDONS ─────────────────────────────────────────────────
        AddonPreset(
            id = "tmdb",
            name = "TMDB Addon",
            description = "The Movie Database catalogs: trending, popular, top rated, genres.",
            url = "https://tmdb-addon.stremio-app.com/manifest.json",
            category = AddonCategory.CATALOGS,
            tags = listOf("catalog", "tmdb", "metadata")
        ),
        AddonPreset(
            id = "trakt_tv",
            name = "Trakt TV",
            description = "Your Trakt lists, watchlist, recommendations, and history as catalogs.",
            url = "https://trakt.tv/stremio/manifest.json",
            category = AddonCategory.CATALOGS,
            requiresAuth = true,
            tags = listOf("catalog", "trakt", "lists")
        ),

        // ── SUBTITLE ADDONS ───────────────────────────────────────────────
        AddonPreset(
            id = "opensubtitles",
            name = "OpenSubtitles v3",
            description = "Largest subtitle database — English, Spanish, French, German, +50 languages.",
            url = "https://opensubtitles-v3.strem.io/manifest.json",
            category = AddonCategory.SUBTITLES,
            tags = listOf("subtitles", "multi-language", "official")
        ),
        AddonPreset(
            id = "opensubtitles_plus",
            name = "OpenSubtitles Plus",
            description = "AI-synced subtitles with enhanced timing. Multi-language.",
            url = "https://opensubtitles-plus.strem.io/manifest.json",
            category = AddonCategory.SUBTITLES,
            tags = listOf("subtitles", "ai", "sync")
        ),
        AddonPreset(
            id = "subdl",
            name = "SubDL",
            description = "Fast coverage for new releases — English, Spanish, Portuguese, and more.",
            url = "https://subdl.stremio-addon.app/manifest.json",
            category = AddonCategory.SUBTITLES,
            tags = listOf("subtitles", "fast", "new-releases")
        ),

        // ── ANIME ADDONS ──────────────────────────────────────────────────
        AddonPreset(
            id = "anime_kitsu",
            name = "Anime Kitsu",
            description = "Full Kitsu-based anime catalogs with metadata and posters.",
            url = "https://anime-kitsu.stremio.fun/manifest.json",
            category = AddonCategory.ANIME,
            tags = listOf("anime", "kitsu", "catalog")
        ),
        AddonPreset(
            id = "anime_tosho",
            name = "Anime Tosho",
            description = "Nyaa.si/TokyoTosho anime mirror with fast torrent links.",
            url = "https://animetosho.org/stremio/manifest.json",
            category = AddonCategory.ANIME,
            isVerified = true,
            tags = listOf("anime", "nyaa", "torrent")
        ),

        // ── UTILITY ADDONS ───────────────────────────────────────────────
        AddonPreset(
            id = "easynews",
            name = "Easynews",
            description = "Usenet-based streaming — excellent for older/niche content unavailable via torrents.",
            url = "https://easynews.elfhosted.com/manifest.json",
            category = AddonCategory.UTILITY,
            isVerified = true,
            tags = listOf("usenet", "easynews", "niche")
        ),
    )

    /**
     * Scans the whole list on each call and keeps presets whose category equals the argument, in
     * declaration order. For example, SUBTITLES returns the three subtitle presets in the order
     * listed above. A category with no presets yields an empty list.
     */
    fun getByCategory(category: AddonCategory): List<AddonPreset> =
        presets.filter { it.category == category }

    /**
     * Runs an exact, case-sensitive membership test of presetId in the given list and never
     * consults presets, so any id string is accepted. Repeated ids in installedAddonIds change
     * nothing, and an empty list always gives false.
     */
    fun isInstalled(presetId: String, installedAddonIds: List<String>): Boolean =
        installedAddonIds.contains(presetId)
}
