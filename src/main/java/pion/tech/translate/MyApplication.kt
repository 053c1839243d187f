package pion.tech.translate

import O8.AppComponentImpl

import android.app.Application

import com.facebook.appevents.AppPreferences

import i.AppCompatDelegate

import n7.ComponentManager

import app.ads.component.ValueProvider

class MyApplication : Application(), ValueProvider {
    val lazyComponent = ComponentManager { AppComponentImpl(this) }
    var initialized = false

    override fun onCreate() {
        // Runs before the night mode is forced, so AppPreferences is ready for anything started
        // from here.
        initialize()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun provide(): Any {
        return lazyComponent.provide()
    }

    // Injects the shared preferences once, then runs the framework's onCreate
    fun initialize() {
        if (!initialized) {
            initialized = true
            val component = lazyComponent.provide() as AppComponentImpl
            // The flag guards this block, so the preferences are bound to AppPreferences at most
            // once per instance even if initialize is called again.
            AppPreferences.init(component.sharedPreferences(), component.sharedPreferences().edit())
        }
        super.onCreate()
    }
}
