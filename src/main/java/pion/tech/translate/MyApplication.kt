/*
 * Sets up the app-wide dependency component and the shared preferences store, and forces light
 * mode at startup. onCreate calls initialize, which builds the component on first use, passes its
 * shared preferences and an editor to PrefUtil, and then runs the framework's onCreate; the
 * night-mode setting is applied afterwards.
 */
package pion.tech.translate

import dagger.hilt.android.internal.managers.ApplicationComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier

import android.app.Application
import pion.tech.translate.util.PrefUtil

import pion.tech.translate.util.PrefUtil as AppPreferences

import androidx.appcompat.app.AppCompatDelegate


import dagger.hilt.internal.GeneratedComponentManager

class MyApplication : Application(), GeneratedComponentManager<Any> {
    val lazyComponent = ComponentManager(ComponentSupplier { AppComponentImpl(this) })
    lateinit var prefUtil: PrefUtil
    var initialized = false

    override fun onCreate() {
        initialize()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun generatedComponent(): Any {
        return lazyComponent.generatedComponent()
    }

    // Injects the shared preferences once, then runs the framework's onCreate
    fun initialize() {
        // The flag makes repeated calls skip the preference setup, so PrefUtil is initialised only
        // once per process.
        if (!initialized) {
            initialized = true
            // The cast holds because the component supplier above only ever builds an
            // AppComponentImpl.
            val component = lazyComponent.generatedComponent() as AppComponentImpl
            AppPreferences.init(component.sharedPreferences(), component.sharedPreferences().edit())
        }
        super.onCreate()
    }
}
