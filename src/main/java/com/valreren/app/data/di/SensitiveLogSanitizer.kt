/*
 * Works on a copy from newBuilder, so the passed HttpUrl stays unchanged and only the returned
 * string is redacted.
 */
package com.valreren.app.data.di

import okhttp3.HttpUrl

/**
 * Makes request URLs safe to log: scheme, host, port and path stay, while user info is dropped and
 * query values and path segments that hold an addon's configuration (such as "realdebrid=KEY")
 * are replaced.
 */
object SensitiveLogSanitizer {
    private const val REDACTED = "***"

    fun sanitizeUrl(url: HttpUrl): String {
        val builder = url.newBuilder().username("").password("")
        url.pathSegments.forEachIndexed { index, segment ->
            if ('=' in segment) builder.setPathSegment(index, REDACTED)
        }
        url.queryParameterNames.forEach { builder.setQueryParameter(it, REDACTED) }
        return builder.build().toString()
    }
}
