/*
 * A Runnable that, when run, sets finishedRef. Unless any of the three given refs already reads
 * HAS_BEEN_OPENED, it either starts three ad loads for spaceName1 to spaceName3 under one config
 * or, when that config is disabled, hides the ad layout and the placeholder. The three loads share
 * three state refs that start at LOADING, one BooleanRef flag, and copies of the layout-id and
 * view refs. Each load is wrapped in an AdsLoadResultHandler built with a different constructor,
 * so each handler knows which state is its own.
 */
package app.ads.fragment

import adgate.AdGate
import adstate.AdConfig
import adstate.LoadState
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.datlt.libads.model.ConfigAds

class AdsLoadTask(
    private val openedRef: Ref.ObjectRef<Any?>,
    private val finishedRef: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val isLayoutVisible: Boolean,
    private val loadedRef: Ref.ObjectRef<Any?>,
    private val failedRef: Ref.ObjectRef<Any?>,
    private val layoutToAttachAds: ViewGroup,
    private val placeholderView: ViewGroup?,
    private val onAdsFailed: () -> Unit,
    private val adRef: Ref.ObjectRef<Any?>,
    private val spaceName2: String,
    private val viewRef: Ref.ObjectRef<Any?>,
    private val spaceName3: String
) : Runnable {
    override fun run() {
        // This is set before the check, so finishedRef is true even when every branch below is
        // skipped.
        finishedRef.element = true

        // If any one of these refs holds HAS_BEEN_OPENED, the task does nothing more, not even
        // hiding the layout.
        if (openedRef.element != LoadState.HAS_BEEN_OPENED
            && loadedRef.element != LoadState.HAS_BEEN_OPENED
            && failedRef.element != LoadState.HAS_BEEN_OPENED
        ) {

            // Both casts accept null but throw ClassCastException if the ref holds another type.
            val ad = adRef.element as Int?
            val view = viewRef.element as View?

            if (AdGate.isAdEnabled(fragment.context, spaceNameConfig)) {
                // Fresh refs are made so the handlers share these copies rather than adRef and
                // viewRef; each loadAd reads the layout id from this copy when it is called.
                val layoutIdRef = Ref.ObjectRef<Any?>()
                layoutIdRef.element = ad
                val adViewRef = Ref.ObjectRef<Any?>()
                adViewRef.element = view
                val adsConfig = AdConfig.adsConfigs[spaceNameConfig] as ConfigAds?
                // Each space gets its own load state; the handlers share them to pick the ad to show
                val firstStateRef = Ref.ObjectRef<Any?>()
                firstStateRef.element = LoadState.LOADING
                val secondStateRef = Ref.ObjectRef<Any?>()
                secondStateRef.element = LoadState.LOADING
                val thirdStateRef = Ref.ObjectRef<Any?>()
                thirdStateRef.element = LoadState.LOADING
                // One flag shared by all three handlers; it starts false.
                val resultFlagRef = Ref.BooleanRef()
                // First space: the argument order matches the kind 0 constructor, so firstStateRef
                // is this handler's own state.
                AdGate.loadAd(
                    fragment = fragment,
                    spaceNameConfig = spaceNameConfig,
                    spaceName = spaceName1,
                    shouldPreload = isLayoutVisible,
                    layoutId = layoutIdRef.element as Int?,
                    callback = AdsLoadResultHandler(
                        firstStateRef,
                        resultFlagRef,
                        fragment,
                        spaceNameConfig,
                        spaceName1,
                        isLayoutVisible,
                        layoutIdRef,
                        adViewRef,
                        layoutToAttachAds,
                        placeholderView,
                        onAdsFailed,
                        secondStateRef,
                        spaceName2,
                        thirdStateRef,
                        spaceName3
                    )
                )
                // Second space: spaceName2 followed by thirdStateRef selects the kind 1
                // constructor, with secondStateRef as its own state and firstStateRef in third
                // position.
                AdGate.loadAd(
                    fragment = fragment,
                    spaceNameConfig = spaceNameConfig,
                    spaceName = spaceName2,
                    shouldPreload = isLayoutVisible,
                    layoutId = layoutIdRef.element as Int?,
                    callback = AdsLoadResultHandler(
                        secondStateRef,
                        resultFlagRef,
                        firstStateRef,
                        fragment,
                        spaceNameConfig,
                        spaceName1,
                        isLayoutVisible,
                        layoutIdRef,
                        adViewRef,
                        layoutToAttachAds,
                        placeholderView,
                        onAdsFailed,
                        spaceName2,
                        thirdStateRef,
                        spaceName3
                    )
                )
                // Third space: secondStateRef followed by two strings selects the kind 2
                // constructor, with thirdStateRef as its own state.
                AdGate.loadAd(
                    fragment = fragment,
                    spaceNameConfig = spaceNameConfig,
                    spaceName = spaceName3,
                    shouldPreload = isLayoutVisible,
                    layoutId = layoutIdRef.element as Int?,
                    callback = AdsLoadResultHandler(
                        thirdStateRef,
                        resultFlagRef,
                        firstStateRef,
                        fragment,
                        spaceNameConfig,
                        spaceName1,
                        isLayoutVisible,
                        layoutIdRef,
                        adViewRef,
                        layoutToAttachAds,
                        placeholderView,
                        onAdsFailed,
                        secondStateRef,
                        spaceName2,
                        spaceName3
                    )
                )
            } else {
                // The safe call skips a null placeholderView, in which case only layoutToAttachAds
                // is hidden.
                layoutToAttachAds.isVisible = false
                placeholderView?.isVisible = false
            }
        }
    }
}
