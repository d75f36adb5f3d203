/*
 * Builds the Dagger graph once when the process starts and exposes it through appComponent, from
 * which callers such as tests get the AIOStreamsProvider.
 */
package com.valreren.app

import android.app.Application
import com.valreren.app.data.addon.AddonModule
import com.valreren.app.data.provider.AIOStreamsProvider
import dagger.Component
import javax.inject.Singleton

/**
 * The app's singleton graph. It stands for Hilt's SingletonComponent, where AddonModule is
 * installed.
 */
@Singleton
@Component(modules = [AddonModule::class])
interface AppComponent {
    fun aioStreamsProvider(): AIOStreamsProvider
}

class ValrerenApplication : Application() {

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        // DaggerAppComponent is the class Dagger generates from AppComponent; reading appComponent
        // before this line runs throws, since it is lateinit.
        appComponent = DaggerAppComponent.create()
    }
}
