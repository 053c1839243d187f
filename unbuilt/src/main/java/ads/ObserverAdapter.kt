/*
 * Reacts to LiveData emissions in one of two modes and unregisters itself once its job is done. In
 * mode 0 it moves a successfully loaded banner view into its container's layout and reports the
 * show or the failure through the container's callback. In the other mode it waits for the splash
 * to finish, then starts a UMP consent info update using AdsHelper's shared consent information
 * and activity.
 */
package ads

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ads.util.AdsHelper
import ads.status.AdConfig
import ads.status.ConsentFailureListener
import ads.status.LoadState
import app.ads.ConsentInfoCallback
import app.ads.util.FailureHandler
import app.ads.util.SuccessHandler
import app.splash.SplashState
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import pion.tech.translate.framework.MainActivity
import pion.tech.translate.framework.presentation.splash.SplashFragment

/**
 * Observer shared by two call sites; [kind] selects the behaviour:
 *  0 = puts the loaded ad view of a [BannerContainer] into its host layout
 *  other = requests consent info once the splash state is DONE
 */
class ObserverAdapter(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null emission is ignored and leaves the observer registered; a value of any
                // type other than String throws on this cast.
                val data = value as String?
                val container = target as BannerContainer
                if (data != null) {
                    try {
                        // All three conditions must hold, and if any of them fails the same
                        // "layout null" failure is reported.
                        if (container.adView != null && container.layout != null && container.state == LoadState.SUCCESS) {
                            (container.adView!!.parent as ViewGroup?)?.removeView(container.adView)
                            container.layout!!.removeAllViews()
                            container.layout!!.addView(container.adView)
                            container.liveData?.a(container.pending)
                            container.callback?.onAdShow()
                        } else {
                            container.callback?.onShowFailed("layout null")
                        }
                    } catch (e: Exception) {
                        container.callback?.onShowFailed(e.toString())
                    }
                    // Removal follows success and failure alike, so a non-null value is handled
                    // only once.
                    AdsHelper.listener.removeObserver(this)
                }
            }
            else -> {
                val state = value as SplashState
                // States other than DONE are ignored and keep the observer attached.
                if (state == SplashState.DONE) {
                    val helper = AdsHelper.getInstance()
                    val fragment = target as SplashFragment
                    val onSuccess = SuccessHandler(fragment)
                    val onFailed = FailureHandler(fragment, 1)
                    val consentInformation = helper.consentInformation
                    val activity = helper.activity
                    // Debug settings are built on every DONE, but they are only attached to the
                    // request when test ads are on.
                    val debugSettingsBuilder = ConsentDebugSettings.Builder(activity)
                    debugSettingsBuilder.addTestDeviceHashedId("339F6E7CCA009EE534B39AB1F2B7BDFF")
                    debugSettingsBuilder.setDebugGeography(1)
                    val consentDebugSettings = debugSettingsBuilder.build()
                    val paramsBuilder = ConsentRequestParameters.Builder()
                    paramsBuilder.setTagForUnderAgeOfConsent(false)
                    if (AdConfig.useTestAds) {
                        paramsBuilder.setConsentDebugSettings(consentDebugSettings)
                    }
                    val params = paramsBuilder.build()
                    consentInformation.requestConsentInfoUpdate(
                        activity,
                        params,
                        ConsentInfoCallback(5, helper, onSuccess),
                        ConsentFailureListener(onFailed)
                    )
                    // The observer detaches right after starting the request, so the consent
                    // update is requested once per registration.
                    MainActivity.loadState.removeObserver(this)
                }
            }
        }
    }
}
