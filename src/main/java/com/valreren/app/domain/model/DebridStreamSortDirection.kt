/*
 * Enumerates the two sort directions, ASC and DESC, for ordering debrid streams.
 */
package com.valreren.app.domain.model

enum class DebridStreamSortDirection {
    ASC,
    DESC,
}
