/*
 * Runs the splash screen flow as a chain of calls. checkIap starts the IAP connector and waits for
 * its check to reach DONE or FAILED. It then writes the premium flag into three stores and calls
 * checkGDPR. checkGDPR waits for remote config to finish, runs the consent request and optional
 * form, and calls showAds on every callback path. showAds starts the Facebook SDK, may preload
 * language-screen ads, and shows the splash interstitial; its onHide calls goToNextScreen, which
 * picks the home or language screen from the premium and skip flags.
 */
package pion.tech.translate.framework.presentation.splash

import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.R
import com.example.libiap.IAPConnector
import com.example.libiap.utils.StateCheckIap
import com.facebook.FacebookSdk
import com.google.gson.Gson
import kotlinx.coroutines.launch
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showSplashInter
import pion.datlt.libads.utils.loadAndShowConsentFormIfRequire
import pion.datlt.libads.utils.requestConsentInfoUpdate
import pion.tech.translate.framework.MainActivity
import pion.tech.translate.util.Constant
import pion.tech.translate.util.PrefUtil

fun SplashFragment.backEvent() {
    // The fragment is the lifecycle owner, so the callback is dropped with the fragment. It calls
    // the empty onBackPressed, so back presses on splash do nothing.
    activity?.onBackPressedDispatcher?.addCallback(this,true){
        onBackPressed()
    }
}

fun SplashFragment.startAnimation(){
    // The 15000 ms duration equals the timeOut given to showSplashInter, and the empty lambda
    // means the animation's end triggers nothing.
    binding.loadingView.startAnim(15000) {}
}

fun SplashFragment.checkIap() {
    activity?.application?.let {
        IAPConnector.initIap(
            application = it,
            pathJsonIapConfig = "iap_id.json",
            isDebug = false
        )
    }

    // Collect the IAP check state only while the view is at least started
    val owner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            IAPConnector.stateCheckIap.collect {
                when (it) {
                    StateCheckIap.DONE -> {
                        Log.d("CHECKPRODUCT", "checkIap: ${Gson().toJson(IAPConnector.allProductModel)}")
                        // The first purchased product decides premium. For products [A
                        // unpurchased, B purchased], B is found and all three flags become true;
                        // with no purchased product, all become false.
                        val isPurchased = IAPConnector.allProductModel.firstOrNull { it.isPurchase }
                        if (isPurchased !=null){
                            Constant.isPremium = isPurchased.isPurchase
                            PrefUtil.isPremium = isPurchased.isPurchase
                            AdsConstant.isPremium = isPurchased.isPurchase
                        }else{
                            Constant.isPremium = false
                            PrefUtil.isPremium = false
                            AdsConstant.isPremium = false
                        }
                        checkGDPR()
                    }
                    // A failed check treats the user as non-premium, but checkGDPR still runs so
                    // the splash moves on.
                    StateCheckIap.FAILED -> {
                        Log.d("CHECKPRODUCT", "checkIap: ${Gson().toJson(IAPConnector.allProductModel)}")
                        Constant.isPremium = false
                        PrefUtil.isPremium = false
                        AdsConstant.isPremium = false
                        checkGDPR()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}


internal fun SplashFragment.checkGDPR() {
    Log.d("CHECKSPLASH", "checkGDPR: ")
    // The observer is an anonymous object rather than a lambda so that it can pass itself to
    // removeObserver once config is done.
    MainActivity.remoteConfigState.observe(viewLifecycleOwner, object : Observer<MainActivity.Companion.RemoteConfigState> {
        override fun onChanged(state: MainActivity.Companion.RemoteConfigState) {
            if (state == MainActivity.Companion.RemoteConfigState.DONE){
                // Each outcome ends in showAds: consent not required, the form's two callbacks, or
                // the request's failure callback.
                AdsController.instance.requestConsentInfoUpdate(
                    {isConsentRequired, _ ->
                        if (isConsentRequired){
                            AdsController.instance.loadAndShowConsentFormIfRequire({
                                showAds()
                            }){
                                showAds()
                            }
                        } else {
                            showAds()
                        }
                    }){
                    showAds()
                }
                // Removing the observer after the first DONE stops later emissions from repeating
                // the consent request.
                MainActivity.remoteConfigState.removeObserver(this)
            }
        }
    })
}


internal fun SplashFragment.showAds() {
    startFacebookMMP()
    Log.d("CHECKSPLASH", "showAds: ")
    // Language ads are preloaded only when the language screen can follow the splash.
    if (!Constant.isSkipLanguageAfterSplash){
        preloadLanguageAds()
    }
    // Navigation is deferred to onHide, so the next screen opens only when the splash ad flow
    // hides.
    showSplashInter(
        mContext = this,
        screenId = "Splash",
        adsSplashId = "Am_splash_interstitial1",
        adsSplashBackupId = "Am_splash_interstitial2",
        adsOpenAppId = "Am_splash_openads3",
        timeOut = 15000L,
        screenResumeId = R.id.splashFragment,
        onHide = {
            goToNextScreen()
        }
    )
}

internal fun SplashFragment.preloadLanguageAds() {
    safePreloadAds(this,"langugage1", "Am_language1_native")
    // The second language ad is preloaded only if the "langugage1" config exists and is on. A
    // missing key gives null, which fails the check.
    val configAds2 = AdsConstant.listConfigAds["langugage1"]
    if (configAds2?.isOn() == true){
        safePreloadAds(
            screen = this,
            screenId = "langugage2",
            adsId = "Am_language2_native"
        )
    }
    safePreloadAds(
        screen = this,
        screenId = "language3",
        adsId = "Am_language3_native"
    )
}



internal fun SplashFragment.goToNextScreen(){
    // Any one of these flags sends the user home. For example, with skip false but
    // PrefUtil.isPremium true, the language screen is bypassed.
    if (
        Constant.isSkipLanguageAfterSplash
        || PrefUtil.isPremium
        || Constant.isPremium
        || AdsConstant.isPremium
    ) {
        safeNavInter(
            layout = R.id.splashFragment,
            action = R.id.action_splashFragment_to_homeFragment
        )
    } else {
        safeNavInter(
            layout = R.id.splashFragment,
            action = R.id.action_to_language_fragment
        )
    }
}

internal fun SplashFragment.initView(){
}

internal fun SplashFragment.onBackPressed(){
}

/**
 * Because only showAds calls this, Facebook initialization and advertiser-ID collection start
 * after consent handling.
 */
internal fun SplashFragment.startFacebookMMP(){
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()
    FacebookSdk.setAutoLogAppEventsEnabled(true)
    FacebookSdk.setAdvertiserIDCollectionEnabled(true)
}
