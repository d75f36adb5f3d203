/*
 * Registers addon dependencies with Hilt at singleton scope. StremioAddonClientImpl is bound as
 * StremioAddonClient, and one shared Json is provided that ignores unknown keys, parses leniently,
 * coerces invalid input to defaults and omits defaults when encoding.
 */
package com.valreren.app.data.addon

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
abstract class AddonModule {

    @Binds
    @Singleton
    abstract fun bindStremioAddonClient(
        impl: StremioAddonClientImpl
    ): StremioAddonClient

    companion object {
        @Provides
        @Singleton
        fun provideJson(): Json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
            encodeDefaults = false
        }
    }
}
