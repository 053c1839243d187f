/*
 * Implements AdLoadListener so that the result of an earlier load request either reaches an
 * AdCallback as an error or starts a load on another controller. All constructor values are kept
 * as Any?, so one class can carry arguments for banner, interstitial, rewarded, native and
 * app-open controllers and for DetailConversationViewModel. The kind number decides, when the
 * callback fires, how those values are cast back. A kind that doesn't match the real target type
 * only shows up as a cast failure inside onSuccess.
 */
package ads

import listener.AdCallback
import listener.AdLoadListener
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.n_2
import util.logError
import pion.datlt.libads.model.AdsChild

class CallbackRouter(
    val target: Any?,
    val activity: Any?,
    val adsChild: Any?,
    val size: Any?,
    val errorCallback: Any?,
    val lifecycleOwner: Any?,
    val container: Any?,
    val view: Any?,
    val kind: Int,
) : AdLoadListener {

    /**
     * This is the typed way in: each argument's expected type is fixed here. The extra value is
     * accepted but not stored, so nothing later can read it.
     */
    constructor(
        target: AdHolder?,
        activity: Activity?,
        adsChild: AdsChild?,
        size: Int?,
        errorCallback: AdCallback?,
        lifecycleOwner: n_2?,
        container: ViewGroup?,
        view: View?,
        extra: Int?,
        kind: Int,
    ) : this(target, activity, adsChild, size, errorCallback, lifecycleOwner, container, view, kind)

    /**
     * Kinds 0 to 3, 5 and 6 call logError before forwarding. Kinds 4, 7, 8 and any unlisted value
     * forward without logging. When errorCallback is null, the error goes no further than the log.
     */
    override fun onError(error: String) {
        when (kind) {
            0 -> {
                logError(error)
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            1 -> {
                logError(error)
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            2 -> {
                logError(error)
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            3 -> {
                logError(error)
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            4 -> {
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            5 -> {
                logError(error)
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            6 -> {
                logError(error)
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            7 -> {
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            8 -> {
                (errorCallback as AdCallback?)?.onAdError(error)
            }
            else -> {
                (errorCallback as AdCallback?)?.onAdError(error)
            }
        }
    }

    // kind selects which controller is asked to load once the request succeeded
    override fun onSuccess() {
        // The stored values are cast back to non-null Activity, AdsChild, n_2, ViewGroup and View,
        // so a router built with any of these as null throws here instead of loading. Only size
        // and errorCallback may be null. Kinds 0 and 3 both load a BannerController.
        when (kind) {
            0 -> {
                (target as BannerController).load(
                    activity as Activity,
                    adsChild as AdsChild,
                    size as Int?,
                    errorCallback as AdCallback?,
                    lifecycleOwner as n_2,
                    container as ViewGroup,
                    view as View
                )
            }
            1 -> {
                (target as InterstitialController).load(
                    activity as Activity,
                    adsChild as AdsChild,
                    size as Int?,
                    errorCallback as AdCallback?,
                    lifecycleOwner as n_2,
                    container as ViewGroup,
                    view as View
                )
            }
            2 -> {
                (target as RewardedController).load(
                    activity as Activity,
                    adsChild as AdsChild,
                    size as Int?,
                    errorCallback as AdCallback?,
                    lifecycleOwner as n_2,
                    container as ViewGroup,
                    view as View
                )
            }
            3 -> {
                (target as BannerController).load(
                    activity as Activity,
                    adsChild as AdsChild,
                    size as Int?,
                    errorCallback as AdCallback?,
                    lifecycleOwner as n_2,
                    container as ViewGroup,
                    view as View
                )
            }
            4 -> {
                // skipNext blocks a single load. If the flag is true on the first success, that
                // success only sets it to false and no load runs. A second success then finds it
                // false and calls load.
                val m = target as DetailConversationViewModel
                if (m.skipNext) m.skipNext = false else m.load(activity as Activity, adsChild as AdsChild, size as Int?, errorCallback as AdCallback?, lifecycleOwner as n_2, container as ViewGroup, view as View)
            }
            5 -> {
                (target as NativeController).load(
                    activity as Activity,
                    adsChild as AdsChild,
                    size as Int?,
                    errorCallback as AdCallback?,
                    lifecycleOwner as n_2,
                    container as ViewGroup,
                    view as View
                )
            }
            6 -> {
                (target as AppOpenController).load(
                    activity as Activity,
                    adsChild as AdsChild,
                    size as Int?,
                    errorCallback as AdCallback?,
                    lifecycleOwner as n_2,
                    container as ViewGroup,
                    view as View
                )
            }
            7 -> {
                val m = target as DetailConversationViewModel
                if (m.skipNext) m.skipNext = false else m.load(activity as Activity, adsChild as AdsChild, size as Int?, errorCallback as AdCallback?, lifecycleOwner as n_2, container as ViewGroup, view as View)
            }
            8 -> {
                val m = target as DetailConversationViewModel
                if (m.skipNext) m.skipNext = false else m.load(activity as Activity, adsChild as AdsChild, size as Int?, errorCallback as AdCallback?, lifecycleOwner as n_2, container as ViewGroup, view as View)
            }
            else -> {
                // Any kind above 8 or below 0 gets the same DetailConversationViewModel handling
                // as kinds 4, 7 and 8, so the target must be of that type.
                val m = target as DetailConversationViewModel
                if (m.skipNext) m.skipNext = false else m.load(activity as Activity, adsChild as AdsChild, size as Int?, errorCallback as AdCallback?, lifecycleOwner as n_2, container as ViewGroup, view as View)
            }
        }
    }
}
