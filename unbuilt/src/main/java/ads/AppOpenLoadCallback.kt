/*
 * Records the outcome of an app open ad load on the shared AdController and then notifies
 * listeners. A success stores the ad and its mediation source; a failure stores the error message.
 * Either way, the pending timeout runnable is cancelled, and fallbackCallback also hears the
 * result when fallbackEnabled is set.
 */
package ads

import android.support.v4.media.session.a_2
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.status.LoadState
import pion.datlt.libads.model.AdsChild

/**
 * Custom AppOpenLoadCallback class
 *
 * @param adsChild the ad object
 * @param adState the AdController object
 * @param callback the AdLoadListener object
 * @param fallbackEnabled was load fallback
 */
internal class AppOpenLoadCallback(private val adsChild: AdsChild, private val adState : AdController, private val callback: AdLoadListener?, private val fallbackEnabled: Boolean):
    AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Handles successful ad loading
     * @param ad app open ad
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        Log.d("TESTERADSEVENT", "load success open app : ads name ${adsChild.spaceName} id ${adsChild.adsId}")

        adState.loadedAd = ad
        adState.loadedAt = a_2.d()
        // The state is set before the listeners run, so any listener that reads the controller
        // sees the new ad.
        adState.state = LoadState.SUCCESS

        callback?.onLoaded()

        // Cancels the timeout posted by loadAdCoroutine so it cannot fire after a result.
        adState.handler.removeCallbacks(adState.timeoutRunnable)
        if(fallbackEnabled){
            adState.fallbackCallback?.onLoaded()
        }
        (adState.loadedAd as AppOpenAd?)?.apply {
            for (info in responseInfo.adapterResponses) {
                // Later responses overwrite earlier ones, and an empty value keeps the prior one:
                // ids X, empty, Y leave Y.
                if(info.adSourceId.isNotEmpty()) {
                    adState.adSourceId = info.adSourceId
                }
                if(info.adSourceName.isNotEmpty()) {
                    adState.adSourceName = info.adSourceName
                }
            }

            adState.adUnitId = adUnitId
        }
    }

    /**
     * Handles failed ad loading
     * @param loadError ad load error
     */
    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        Log.d("TESTERADSEVENT", "load failed open app : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${loadError.message}")

        adState.errorMessage = loadError.message
        // The state changes before the listeners run.
        adState.state = LoadState.LOAD_FAILED
        callback?.onLoadFailed(loadError.message)

        adState.handler.removeCallbacks(adState.timeoutRunnable)
        if(fallbackEnabled){
            adState.fallbackCallback?.onLoadFailed(loadError.message)
        }
    }
}
