/*
 * Handles the callbacks of one shown ad. While the ad shows, it sets AdsLoader.isLoading and a 500
 * ms AdsTimer delay. On close or error it clears isLoading, sets AdsLoader.canLoad from the last
 * lifecycle event stored in loadedRef, unregisters lifecycleObserver, optionally requests the next
 * ad, and only then calls onResult. The reward flag lives in the shared rewardedRef, so onReward
 * must run before onAdClose for the result to be true.
 */
package app.ads.fragment

import adgate.AdGate
import adcallback.AdCallback
import adstate.AdsTimer
import adresult.AdsCallback
import ads.loader.AdsLoader
import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ads.util.AdsHelper
import kotlin.jvm.internal.Ref

class AdsCloseListener(
    private val loadedRef: Ref.ObjectRef<Lifecycle.Event?>,
    private val lifecycleObserver: ActivityCallbacks,
    private val fragment: Fragment,
    private val lifecycleOwner: AdLifecycleCallback,
    private val showCloseAd: Boolean,
    private val onResult: AdsCallback,
    private val rewardedRef: Ref.BooleanRef,
    private val onDismiss: (() -> Unit)?
) : AdCallback {

    private val spaceNameConfig = "conversation-start2"
    private val spaceNameRewarded = "conversation-start2_rewarded"

    override fun onSavedState(bundle: Bundle) {
        b_2.n(bundle)
    }

    override fun onError(error: String) {
        // Creates the shared AdsTimer on first use, so the !! below cannot fail on this path.
        if (AdsTimer.instance == null) {
            AdsTimer.instance = AdsTimer()
        }

        AdsTimer.instance!!.setDelay(0L)

        AdsLoader.isLoading = false
        // canLoad is true only if the last stored event is ON_STOP; null or any other event, such
        // as ON_RESUME, gives false.
        AdsLoader.canLoad = loadedRef.element == Lifecycle.Event.ON_STOP

        AdsHelper.getInstance2().activity.application.unregisterActivityLifecycleCallbacks(lifecycleObserver)
        fragment.lifecycle.b(lifecycleOwner)
        if (showCloseAd) {
            AdGate.loadAd(fragment, spaceNameConfig, spaceNameRewarded)
        }
        // An error always reports false, whatever rewardedRef holds.
        onResult.invoke(false)
    }

    override fun onAdLoad() {

    }

    override fun onAdShow() {
        if (AdsTimer.instance == null) {
            AdsTimer.instance = AdsTimer()
        }

        AdsTimer.instance!!.setDelay(500L)

        AdsLoader.isLoading = true
    }

    override fun onAdClick() {
        AdsLoader.canLoad = true
        AdsLoader.canLoad = true
    }

    override fun onReward() {
        rewardedRef.element = true
        onDismiss?.invoke()
    }

    override fun onAdClose() {
        AdsLoader.isLoading = false
        AdsLoader.canLoad = loadedRef.element == Lifecycle.Event.ON_STOP
        AdsHelper.getInstance2().activity.application.unregisterActivityLifecycleCallbacks(lifecycleObserver)
        fragment.lifecycle.b(lifecycleOwner)
        if (showCloseAd) {
            AdGate.loadAd(fragment, spaceNameConfig, spaceNameRewarded)
        }
        // The result is true only when onReward set rewardedRef earlier for this ad.
        onResult.invoke(rewardedRef.element)
    }
}
