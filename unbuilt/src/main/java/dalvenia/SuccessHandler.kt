/*
 * Handles a result made of two Booleans for the splash screen. If the first is false, splash ads
 * start at once. If it is true, a ConsentCallback is built from a DoneHandler and a kind-2
 * FailureHandler. That callback is then either completed right away or handed to a consent form
 * from the consent SDK.
 */
package dalvenia

import ads.AdsHelper
import android.app.Activity
import callback.ConsentCallback
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbo
import com.google.android.gms.internal.consent_sdk.zzcs
import g4.b_2
import manager.AdsManager
import pion.tech.translate.framework.presentation.splash.SplashFragment
import provider.AdsManagerProvider

class SuccessHandler(private val fragment: SplashFragment) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val canRequestAds = p1 as Boolean
        (p2 as Boolean).javaClass
        val fragment = fragment
        if (canRequestAds) {
            val adsManager: AdsManager = AdsManagerProvider.getInstance()
            val onConsentDone = DoneHandler(fragment, 1)
            val onConsentError = FailureHandler(fragment, 2)
            val activity: Activity = adsManager.activity
            // The same callback object serves as the consent form's result handler and, through
            // listener, as the b_2 passed to zzb.
            val callback = ConsentCallback(onConsentError, onConsentDone, 1)
            val listener: b_2 = callback
            // Consent already allows ads: finish at once, otherwise show the consent form if required.
            if (zza.zza(activity).zzb().canRequestAds()) {
                callback.a(null)
            } else {
                val consentForm: zzbo = zza.zza(activity).zzc()
                zzcs.zza()
                // The form gets the activity wrapped with the callback, plus listener's a method
                // as a second handler. Both lead back to the same ConsentCallback.
                consentForm.zzb(zzbm(activity, callback), listener::a)
            }
        } else {
            AdsHelper.initSplashAds(fragment)
        }
    }
}
