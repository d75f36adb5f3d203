/*
 * Holds a compile-time DEBUG flag for the app package, fixed to true.
 */
package com.valreren.app

/**
 * Stands for the BuildConfig that Android's build generates for a debug build.
 */
object BuildConfig {
    const val DEBUG = true
}
