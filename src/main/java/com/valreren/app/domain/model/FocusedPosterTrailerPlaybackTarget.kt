/*
 * Enumerates the two targets for focused poster trailer playback: EXPANDED_CARD and HERO_MEDIA.
 */
package com.valreren.app.domain.model

enum class FocusedPosterTrailerPlaybackTarget {
    EXPANDED_CARD,
    HERO_MEDIA,
}
