/*
 * Records the outcome of a rewarded interstitial load on the shared AdController before telling
 * callback. A success stores the ad and its mediation source details; a failure stores the error
 * message. Both paths cancel the controller's pending timeout runnable. They also forward the
 * result to fallbackCallback when the load was a fallback.
 */
package ads

import android.support.v4.media.session.a_2
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import ads.status.LoadState
import pion.datlt.libads.model.AdsChild

class RewardedInterstitialLoadCallback(private val adsChild: AdsChild, private val adState : AdController, private val callback: AdLoadListener?, private val fallbackEnabled: Boolean) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        super.onAdLoaded(ad)
        Log.d("TESTERADSEVENT", "load success reward interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId}")

        adState.loadedAd = ad
        adState.loadedAt = a_2.d()
        // The state is set to SUCCESS before callback runs, so listeners see the stored ad.
        adState.state = LoadState.SUCCESS

        callback?.onLoaded()

        // Stops the timeout runnable from reporting after the load has already finished.
        adState.handler.removeCallbacks(adState.timeoutRunnable)
        if(fallbackEnabled){
            adState.fallbackCallback?.onLoaded()
        }
        (adState.loadedAd as RewardedInterstitialAd?)?.apply {
            // The last adapter response with a non-empty id or name wins; empty values never clear
            // a value set earlier.
            for (info in responseInfo.adapterResponses) {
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

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        Log.d("TESTERADSEVENT", "load failed reward interstitial : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : ${loadError.message}")


        adState.errorMessage = loadError.message
        // The state is set before the listeners run.
        adState.state = LoadState.LOAD_FAILED
        callback?.onLoadFailed(loadError.message)

        adState.handler.removeCallbacks(adState.timeoutRunnable)
        if(fallbackEnabled){
            adState.fallbackCallback?.onLoadFailed(loadError.message)
        }
    }
}
