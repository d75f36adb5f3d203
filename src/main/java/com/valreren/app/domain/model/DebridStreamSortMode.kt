/*
 * Enumerates four debrid stream orderings: default, quality descending, and size descending or
 * ascending.
 */
package com.valreren.app.domain.model

enum class DebridStreamSortMode {
    DEFAULT,
    QUALITY_DESC,
    SIZE_DESC,
    SIZE_ASC,
}
