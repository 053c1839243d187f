/*
 * Hosts the app's navigation graph and coordinates startup configuration, ads, language switching
 * and billing. onCreate marks the shared remote-config state as LOADING, registers defaults, and
 * starts a fetch raced against a 7-second timeout. Whichever finishes first runs
 * applyRemoteConfig, which copies values into AppFlags and AdsHelper and sets the state to DONE.
 * The activity then reads one-shot preference flags left by the splash or settings screens to
 * decide where to navigate. The chosen language lives in preferences: setLocale stores it and
 * recreates the activity, and attachBaseContext applies it to the new context.
 */
package pion.tech.translate.framework

import app.ads.AdsHelper

import ads.loader.AdsLoader
import ads.loader.SpaceLoadListener

import app.billing.sync.PurchaseListener

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent

import pion.tech.translate.util.PrefUtil as AppPreferences
import pion.tech.translate.util.ResourceUtils

import dagger.hilt.android.AndroidEntryPoint

import com.google.firebase.FirebaseApp

import java.util.Locale
import pion.tech.translate.BuildConfig
import pion.tech.translate.R

import androidx.navigation.NavController

import androidx.navigation.fragment.NavHostFragment

import u12b.ueduec.bi

import u12bi.uefi.pk

import app.billing.sync.BillingFlow

import pion.tech.translate.util.AppFlags

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        /**
         * Lives in the companion, so observers in any screen share one value that goes NONE, then
         * LOADING in onCreate, then DONE in applyRemoteConfig.
         */
        val remoteConfigState = MutableLiveData(RemoteConfigState.NONE)

        enum class RemoteConfigState { NONE, LOADING, DONE }
    }

    val remoteConfig: FirebaseRemoteConfig =
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        // Copies the incoming configuration so the font scale and locale can be overridden before
        // any view is inflated.
        val newConfig = Configuration(configuration)
        // Pinning the scale to 1.0 stops the system font-size setting from resizing the app's
        // text.
        newConfig.fontScale = 1.0F
        currentLanguage()?.let { newConfig.setLocale(Locale(it)) }
        applyOverrideConfiguration(newConfig)
    }

    /**
     * Each key is read inside its own runCatching, so a failure on one key does not stop the later
     * keys, and the state still becomes DONE.
     */
    fun applyRemoteConfig() {
        runCatching {
            // The remote value arrives as a Long and is narrowed with toInt; with the defaults
            // below this gives 3.
            AppFlags.numberFreeBetweenRewardConversation =
                remoteConfig.getLong("numberFreeBetweenRewardConversation").toInt()
        }

        runCatching {
            AppFlags.numberFreeStartConversation =
                remoteConfig.getLong("numberFreeStartConversation").toInt()
        }

        runCatching {
            AdsHelper.applyConfigJson(remoteConfig.getString("config_show_ads"))
        }

        runCatching {
            AdsHelper.getInstance().updateAppIds(
                arrayListOf(remoteConfig.getString("admob_id"))
            )
        }

        runCatching {
            setupInterstitialAd()
        }

        runCatching {
            AppFlags.showFavoriteOnboard = remoteConfig.getBoolean("showFavoriteOnboard")
            Log.d("MainActivity", "getDataRemoteConfig: showFavoriteOnboard ${AppFlags.showFavoriteOnboard}")
        }

        // Let observers know the remote config has been applied
        remoteConfigState.value = RemoteConfigState.DONE
    }

    fun getNavController(): NavController {
        return (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    fun setupInterstitialAd() {
        val adsLoader = AdsHelper.getInstance()
        // The same single-element list is used both to load the space and to build the listener,
        // so both refer to the same space names.
        val spaceNames = listOf("afterinterstitial_native")
        AdsLoader.loadSpaces(
            "afterinterstitial",
            this@MainActivity,
            spaceNames
        )
        adsLoader.spaceLoadListener = SpaceLoadListener(spaceNames, adsLoader, this@MainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        pk.process(this)
        bi.b(this@MainActivity)
        super.onCreate(savedInstanceState)
        AppFlags.appLaunchCount = 0
        setContentView(R.layout.main_layout)
        // Set before the fetch begins, so observers can wait until the value becomes DONE.
        remoteConfigState.value = RemoteConfigState.LOADING

        // Applies the available config if fetching takes longer than 7 seconds
        var timeoutHandled = false
        val handler = Handler(Looper.getMainLooper())
        val timeoutRunnable = Runnable {
            if (!timeoutHandled) {
                timeoutHandled = true
                applyRemoteConfig()
            }
        }
        handler.postDelayed(timeoutRunnable, 7000)

        val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
            // Debug builds may fetch on every launch; release builds reuse a cached result for up
            // to 3600 seconds, one hour.
            minimumFetchIntervalInSeconds = if (BuildConfig.DEBUG) 0 else 3600
        }.build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Until fetched values are active, reads return these defaults; for example, a timeout
        // before the fetch ends yields numberFreeStartConversation = 2.
        val defaultValuesMap = mapOf(
            "config_show_ads" to ResourceUtils.readRawText(R.raw.config_show_ads, this),
            "admob_id" to ResourceUtils.readRawText(R.raw.admob_id, this),
            "numberFreeBetweenRewardConversation" to 3,
            "numberFreeStartConversation" to 2
        )
        remoteConfig.setDefaultsAsync(defaultValuesMap)

        // Passing the activity ties the listener to its lifecycle and runs it on the main thread,
        // where the LiveData value can be set directly.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            // Cancels the pending timeout so the 7-second runnable cannot fire after the fetch has
            // been handled.
            handler.removeCallbacks(timeoutRunnable)
            if (!timeoutHandled) {
                timeoutHandled = true
                applyRemoteConfig()
            }
        }

        AdsLoader.init(
            this@MainActivity, arrayListOf(getString(R.string.name_adjust)), packageName, getNavController()
        )

        AppFlags.isChangingLanguage = false
        // Each flag is cleared with commit as soon as it is read, so the redirect happens only on
        // the first creation after the language change.
        if (AppPreferences.sharedPreferences.getBoolean(
                "isJustChangeLanguageFromSplash",
                false
            )
        ) {
            AppFlags.justChangedLanguage = true
            AppPreferences.editor.putBoolean("isJustChangeLanguageFromSplash", false).commit()
            getNavController().navigate(R.id.languageFragment, null)
        } else if (AppPreferences.sharedPreferences.getBoolean(
                "isJustChangeLanguageFromSetting",
                false
            )
        ) {
            AppFlags.justChangedLanguage = true
            AppFlags.isChangingLanguage = true
            AppPreferences.editor.putBoolean("isJustChangeLanguageFromSetting", false).commit()
            // Passing false keeps the settings screen on the stack and removes only the screens
            // above it.
            getNavController().popBackStack(R.id.settingFragment, false)
        }
        BillingFlow.client.addPurchaseListener(
            PurchaseListener(this@MainActivity)
        )
    }

    /** The language the user chose on the language screen, or null while none was chosen. */
    fun currentLanguage(): String? = AppPreferences.sharedPreferences.getString("language", null)

    /** Stores the chosen language and recreates the activity so attachBaseContext applies it. */
    fun setLocale(language: String) {
        AppPreferences.editor.putString("language", language).commit()
        recreate()
    }
}
