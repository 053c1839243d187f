/*
 * Receives the result of an interstitial load and records it on the AdHolder: the ad, state, error
 * text and mediation source. Both outcomes remove the holder's pending timeoutRunnable and notify
 * the constructor's listener. The holder's own listener is also notified, but only when
 * isIgnoreTimeout is true.
 */
package ads

import ads.status.LoadState
import listener.AdLoadListener
import android.support.v4.media.session.a_2
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import pion.datlt.libads.model.AdsChild

class InterstitialLoadCallback(
    private val child: AdsChild,
    private val adHolder: AdHolder,
    private val listener: AdLoadListener?,
    private val isIgnoreTimeout: Boolean
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        Log.d(
            "TESTERADSEVENT",
            "load failed interstitial : ads name ${child.spaceName} id ${child.adsId} error : ${loadError.message}"
        )
        adHolder.errorMessage = loadError.message
        adHolder.state = LoadState.LOAD_FAILED
        listener?.onAdFailed(loadError.message)
        // The pending timeout is removed only after the listener has been told, on both the
        // failure and the success path.
        adHolder.handler.removeCallbacks(adHolder.timeoutRunnable)
        // With the timeout ignored, no timeout run exists to report, so the holder's listener is
        // notified here as well.
        if (isIgnoreTimeout) {
            adHolder.listener?.onAdFailed(loadError.message)
        }
    }

    override fun onAdLoaded(interAds: InterstitialAd) {
        super.onAdLoaded(interAds)
        Log.d("TESTERADSEVENT", "load success interstitial : ads name ${child.spaceName} id ${child.adsId}")
        adHolder.interstitialAd = interAds
        // The load time is taken from a_2.d and stored on the holder.
        adHolder.timeLoaded = a_2.d()
        adHolder.state = LoadState.SUCCESS
        listener?.onAdLoaded()
        adHolder.handler.removeCallbacks(adHolder.timeoutRunnable)

        if (isIgnoreTimeout) {
            adHolder.listener?.onAdLoaded()
        }

        // Source id and name are each kept from the last adapter response that has a non-empty
        // value, so they can come from different entries. With responses A(id "1", name "") and
        // B(id "", name "X"), the holder ends with id "1" and name "X".
        adHolder.interstitialAd?.let { response ->

            // Keep the last non-empty mediation source reported for this ad
            response.responseInfo.adapterResponses.forEach { adapterResponse ->
                if (adapterResponse.adSourceId.isNotEmpty()) {
                    adHolder.adSourceId = adapterResponse.adSourceId
                }
                if (adapterResponse.adSourceName.isNotEmpty()) {
                    adHolder.adSourceName = adapterResponse.adSourceName
                }

            }

            val adUnitId = response.adUnitId
            adHolder.adUnitId = adUnitId

        }
    }
}
