/*
 * Requests one native ad for a configured slot. load marks the shared holder as loading and
 * attaches the slot, builds muted-video and AdChoices options, then passes the holder and callback
 * to both a native-ad listener and an ad event listener.
 */
package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import ads.status.AdConfig
import ads.status.LoadState
import ads.callback.AdLoadListener
import pion.datlt.libads.model.AdsChild

class NativeAdLoadAction(
    private val adsChild: AdsChild,
    private val adsHolder: NativeAdHolder,
    private val adChoicesPlacement: Int?,
    private val activity: Activity,
    private val callback: AdLoadListener,
    private val reload: Boolean
) {

    fun load(){
        Log.d("TESTERADSEVENT","start load native : ads name ${adsChild.spaceName} id ${adsChild.adsId}")
        // The state changes before the request is built, so the holder reads as loading while the
        // request is in flight.
        adsHolder.state = LoadState.LOADING

        // In test mode Google's sample native ad unit is used instead of the configured one
        val adUnitId: String =
            if (AdConfig.isTestMode) "ca-app-pub-3940256099942544/2247696110" else adsChild.adsId

        // The holder keeps the slot used for its latest request, and each load overwrites it.
        adsHolder.adsChild = adsChild

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions)
            .setAdChoicesPlacement(adChoicesPlacement ?: NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()

        // The loaded listener gets the resolved unit id, so in test mode it sees the sample id,
        // not the slot's own id.
        val adLoader = AdLoader.Builder(activity.applicationContext, adUnitId)
            .forNativeAd(
                NativeAdLoadedListener(
                    adsHolder, callback, adUnitId, 0
                )
            ).withAdListener(
                AdEventListener(
                    adsChild, adsHolder, reload, callback, 2
                )
            ).withNativeAdOptions(adOptions).build()
        // Each call sends a fresh default request with no extra targeting.
        adLoader.loadAd(AdRequest.Builder().build())

    }
}
