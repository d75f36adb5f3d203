/*
 * Hands out OkHttp clients from a shared map keyed by addon URL and timeout. Each client uses one
 * timeout for connect, read and write, and stamps every request with fixed User-Agent and Accept
 * headers.
 */
package com.valreren.app.data.addon

import android.util.Log
import com.valreren.app.BuildConfig
import com.valreren.app.data.di.SensitiveLogSanitizer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * OkHttp client factory for Stremio addon communication.
 *
 * One client is cached per addon URL and timeout (8s by default).
 */
object AddonHttpClientFactory {
    
    private val clients = ConcurrentHashMap<String, OkHttpClient>()
    
    fun getClient(addonUrl: String, timeoutMs: Long = 8_000L): OkHttpClient {
        // The key joins URL and timeout, so one URL asked for at 8000 and at 5000 ms gets two
        // separate clients. The builder only runs when the key is missing.
        return clients.getOrPut("${addonUrl}_$timeoutMs") {
            OkHttpClient.Builder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .addInterceptor { chain ->
                    val original = chain.request()
                    val safeUrl = SensitiveLogSanitizer.sanitizeUrl(original.url)
                    if (BuildConfig.DEBUG) {
                        Log.d("AddonClient", "→ $safeUrl")
                    }
                    // header() replaces any value the request already carries under these names.
                    val request = original.newBuilder()
                        .header("User-Agent", "VALREREN/1.0 Android")
                        .header("Accept", "application/json")
                        .build()
                    chain.proceed(request)
                }
                .build()
        }
    }
    
    /**
     * Drops every cached client, so later getClient calls build fresh ones.
     */
    fun clear() = clients.clear()
}
