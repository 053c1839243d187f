/*
 * Receives Google Mobile Ads banner events and copies their results into a BannerController. Load
 * results set the controller's loadState, load time and ad source details. Clicks, closes and
 * errors are passed on to the controller's adCallback. Every handler casts owner to
 * BannerController, so any other AdHolder throws on the first event. Load outcomes reach this
 * request's callback first, then the controller's loadListener when notifyParent is true.
 */
package ads

import config.AdConfig
import config.LoadState
import listener.AdLoadListener
import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import pion.datlt.libads.model.AdsChild
import java.util.Date

class BannerAdListener(
    val activity: Activity?,
    val adsChild: AdsChild,
    val owner: AdHolder,
    val callback: AdLoadListener?,
    val notifyParent: Boolean,
    val variant: Int,
) : AdListener() {

    override fun onAdClicked() {
        // A variant of 0 logs events under the 300x250 banner label, and any other value uses the
        // large banner label. Apart from the log text, both branches in each handler run the same
        // steps.
        when (variant) {
            0 -> {
                super.onAdClicked()
                (owner as BannerController).adCallback?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click banner 300x250 : ads name " + adsChild.spaceName + " id " + adsChild.adsId
                )
            }
            else -> {
                super.onAdClicked()
                (owner as BannerController).adCallback?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click banner large : ads name " + adsChild.spaceName + " id " + adsChild.adsId
                )
            }
        }
    }

    /**
     * Closing only goes to the controller's adCallback. Neither loadState nor the load listeners
     * are touched.
     */
    override fun onAdClosed() {
        when (variant) {
            0 -> {
                super.onAdClosed()
                (owner as BannerController).adCallback?.onAdClose()
            }
            else -> {
                super.onAdClosed()
                (owner as BannerController).adCallback?.onAdClose()
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (variant) {
            0 -> {
                super.onAdFailedToLoad(error)
                Log.d(
                    "TESTERADSEVENT",
                    "load failed banner 300x250 : ads name " + adsChild.spaceName + " id " + adsChild.adsId + " error : " + error
                )
                val controller = owner as BannerController
                // LOAD_FAILED tells the controller that this request has finished without an ad.
                // The listeners are then told in a fixed order: the controller's adCallback, then
                // this request's callback, then the parent loadListener, but only if notifyParent
                // is set.
                controller.loadState = LoadState.LOAD_FAILED
                controller.adCallback?.onAdError(error.message)
                callback?.onError(error.message)
                if (notifyParent) controller.loadListener?.onError(error.message)
            }
            else -> {
                // This branch runs the same failure steps as variant 0; only the log label
                // differs.
                super.onAdFailedToLoad(error)
                Log.d(
                    "TESTERADSEVENT",
                    "load failed banner large : ads name " + adsChild.spaceName + " id " + adsChild.adsId + " error : " + error
                )
                val controller = owner as BannerController
                controller.loadState = LoadState.LOAD_FAILED
                controller.adCallback?.onAdError(error.message)
                callback?.onError(error.message)
                if (notifyParent) controller.loadListener?.onError(error.message)
            }
        }
    }

    override fun onAdLoaded() {
        when (variant) {
            0 -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success banner 300x250 : ads name " + adsChild.spaceName + " id " + adsChild.adsId
                )
                val controller = owner as BannerController
                // Stores the success moment in epoch milliseconds, taken from Date().time.
                controller.loadTime = Date().time
                val adView = controller.adView
                if (adView != null) {
                    // Walks the adapter responses in order and only copies values that are not
                    // empty, so the last non-empty id or name wins. For example, ids "a" then ""
                    // leave adSourceId as "a". If responseInfo or adapterResponses is null, the
                    // earlier source values stay.
                    adView.responseInfo?.adapterResponses?.forEach { response ->
                        if (response.adSourceId.isNotEmpty()) controller.adSourceId = response.adSourceId
                        if (response.adSourceName.isNotEmpty()) controller.adSourceName = response.adSourceName
                    }
                    // The id is read back from the view, so in test mode it holds the fixed test
                    // id, not adsChild.adsId.
                    controller.adUnitId = adView.adUnitId
                }
                // SUCCESS is set before any listener runs, so a listener that reads loadState
                // already sees the finished state.
                controller.loadState = LoadState.SUCCESS
                callback?.onSuccess()
                if (notifyParent) controller.loadListener?.onSuccess()
            }
            else -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success banner large : ads name " + adsChild.spaceName + " id " + adsChild.adsId
                )
                val controller = owner as BannerController
                controller.loadTime = Date().time
                val adView = controller.adView
                if (adView != null) {
                    adView.responseInfo?.adapterResponses?.forEach { response ->
                        if (response.adSourceId.isNotEmpty()) controller.adSourceId = response.adSourceId
                        if (response.adSourceName.isNotEmpty()) controller.adSourceName = response.adSourceName
                    }
                    controller.adUnitId = adView.adUnitId
                }
                controller.loadState = LoadState.SUCCESS
                callback?.onSuccess()
                if (notifyParent) controller.loadListener?.onSuccess()
            }
        }
    }

    override fun onAdOpened() {
        when (variant) {
            0 -> {
                super.onAdOpened()
                val messageOpen = "Admob banner 300:250: " + adsChild.adsId
                val currentActivity = activity
                // A toast appears only when an activity was passed in and AdConfig has toasts or
                // test mode turned on. Otherwise, opening the ad has no visible effect beyond the
                // base call.
                if (currentActivity != null && (AdConfig.showToasts || AdConfig.testMode)) {
                    Toast.makeText(currentActivity, messageOpen, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                super.onAdOpened()
                val messageOpen = "Admob banner 300:250: " + adsChild.adsId
                val currentActivity = activity
                if (currentActivity != null && (AdConfig.showToasts || AdConfig.testMode)) {
                    Toast.makeText(currentActivity, messageOpen, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
