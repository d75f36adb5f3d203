/*
 * Enumerates the four debrid services the app models.
 */
package com.valreren.app.domain.model

enum class DebridProvider {
    REAL_DEBRID,
    ALL_DEBRID,
    PREMIUMIZE,
    TORBOX,
}
