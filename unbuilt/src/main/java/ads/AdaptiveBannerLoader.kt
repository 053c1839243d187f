/*
 * Builds an anchored adaptive AdMob banner for an AdaptiveBannerHolder and then asks the holder to
 * load it. load() marks the holder LOADING and, on the main dispatcher, stores the new AdView and
 * computed AdSize on the holder and attaches the event and paid-event listeners. Only after that
 * does it call loadBannerJob, so the holder's fields are filled before loading starts.
 */
package ads

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.Log
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import ads.callback.AdLoadListener
import ads.status.AdConfig
import ads.status.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild

class AdaptiveBannerLoader(
    val owner: AdaptiveBannerHolder,
    val adsChild: AdsChild,
    val activity: Activity,
    val width: Int?,
    val callback: AdLoadListener,
    val showOnLoad: Boolean
) {
    suspend fun load() {
        owner.state = LoadState.LOADING
        // With test ads enabled, a fixed test ad unit id replaces the child's configured id.
        val adMobId = if (AdConfig.useTestAds) {
            "ca-app-pub-3940256099942544/9214589741"
        } else {
            adsChild.adsId
        }
        withContext(Dispatchers.Main) {
            owner.adView = AdView(activity.applicationContext)
            owner.adView?.setBackgroundColor(Color.WHITE)
            owner.adView?.setAdUnitId(adMobId)
            val displayMetrics = DisplayMetrics()
            val wm = activity.windowManager
            wm.defaultDisplay.getMetrics(displayMetrics)
            val deviceNumber = displayMetrics.density
            // A null width falls back to the full screen width. The pixel value is divided by
            // density to get dp and then truncated, so 1080 px at density 2.75 gives 392.
            val adWidth = width ?: displayMetrics.widthPixels
            val adWidthPixel = (adWidth / deviceNumber).toInt()
            Log.d("CHECKWIDTHBANNER", "getAdsize: $adWidthPixel $width")
            owner.adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthPixel)
            owner.adView?.setAdSize(owner.adSize!!)
            owner.adView?.adListener = AdEventListener(owner, adsChild, callback, showOnLoad, 0)
            owner.adView?.setOnPaidEventListener(AdPaidEventListener(owner, 1))
        }
        withContext(Dispatchers.Main) {
            owner.loadBannerJob()
        }
    }
}
