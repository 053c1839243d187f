/*
 * Receives the load result for one of three ad spaces loaded together. On success it marks that
 * space's own state SUCCESS, then passes every shared ref to NativeAdLoader.handleLoadSuccess; a
 * failure is only sent to reportError and leaves the state untouched. The three constructors take
 * the same values in different orders, and kind remembers which one was used so that onSuccess can
 * put each ref back into one fixed argument order. AdsLoadTask builds one handler per space, and
 * all of them share the same state refs, the same flag, and the same layout-id and view refs.
 */
package app.ads.fragment

import nativead.NativeAdLoader
import adcallback.AdLoadListener
import adstate.LoadState
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import errorlog.reportError
import kotlin.jvm.internal.Ref

class AdsLoadResultHandler : AdLoadListener {
    // Tells which of the three constructors built this handler
    private val kind: Int
    private val statusRef: Ref.ObjectRef<Any?>
    private val flagRef: Ref.BooleanRef
    private val fragment: Fragment
    private val spaceNameConfig: String
    private val spaceName1: String
    private val isLayoutVisible: Boolean
    private val adRef: Ref.ObjectRef<Any?>
    private val viewRef: Ref.ObjectRef<Any?>
    private val layoutToAttachAds: ViewGroup
    private val placeholderView: ViewGroup?
    private val onAdsFailed: () -> Unit
    private val adRefSecond: Ref.ObjectRef<Any?>
    private val spaceName2: String
    private val viewRefSecond: Ref.ObjectRef<Any?>
    private val spaceName3: String

    /**
     * Kind 0, used for the first space: statusRef is that space's state, adRefSecond and
     * viewRefSecond hold the second and third spaces' states, and adRef and viewRef hold the
     * layout-id and view refs.
     */
    constructor(
        statusRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        isLayoutVisible: Boolean,
        adRef: Ref.ObjectRef<Any?>,
        viewRef: Ref.ObjectRef<Any?>,
        layoutToAttachAds: ViewGroup,
        placeholderView: ViewGroup?,
        onAdsFailed: () -> Unit,
        adRefSecond: Ref.ObjectRef<Any?>,
        spaceName2: String,
        viewRefSecond: Ref.ObjectRef<Any?>,
        spaceName3: String
    ) {
        this.kind = 0
        this.statusRef = statusRef
        this.flagRef = flagRef
        this.fragment = fragment
        this.spaceNameConfig = spaceNameConfig
        this.spaceName1 = spaceName1
        this.isLayoutVisible = isLayoutVisible
        this.adRef = adRef
        this.viewRef = viewRef
        this.layoutToAttachAds = layoutToAttachAds
        this.placeholderView = placeholderView
        this.onAdsFailed = onAdsFailed
        this.adRefSecond = adRefSecond
        this.spaceName2 = spaceName2
        this.viewRefSecond = viewRefSecond
        this.spaceName3 = spaceName3
    }

    /**
     * Kind 1, used for the second space: statusRef is its own state and adRef holds the first
     * space's state, so viewRef and adRefSecond carry the layout-id and view refs.
     */
    constructor(
        statusRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        adRef: Ref.ObjectRef<Any?>,
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        isLayoutVisible: Boolean,
        viewRef: Ref.ObjectRef<Any?>,
        adRefSecond: Ref.ObjectRef<Any?>,
        layoutToAttachAds: ViewGroup,
        placeholderView: ViewGroup?,
        onAdsFailed: () -> Unit,
        spaceName2: String,
        viewRefSecond: Ref.ObjectRef<Any?>,
        spaceName3: String
    ) {
        this.kind = 1
        this.statusRef = statusRef
        this.flagRef = flagRef
        this.adRef = adRef
        this.fragment = fragment
        this.spaceNameConfig = spaceNameConfig
        this.spaceName1 = spaceName1
        this.isLayoutVisible = isLayoutVisible
        this.viewRef = viewRef
        this.adRefSecond = adRefSecond
        this.layoutToAttachAds = layoutToAttachAds
        this.placeholderView = placeholderView
        this.onAdsFailed = onAdsFailed
        this.spaceName2 = spaceName2
        this.viewRefSecond = viewRefSecond
        this.spaceName3 = spaceName3
    }

    /**
     * Kind 2, used for the third space: it works like kind 1, but the second space's state arrives
     * as viewRefSecond, just before spaceName2.
     */
    constructor(
        statusRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        adRef: Ref.ObjectRef<Any?>,
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        isLayoutVisible: Boolean,
        viewRef: Ref.ObjectRef<Any?>,
        adRefSecond: Ref.ObjectRef<Any?>,
        layoutToAttachAds: ViewGroup,
        placeholderView: ViewGroup?,
        onAdsFailed: () -> Unit,
        viewRefSecond: Ref.ObjectRef<Any?>,
        spaceName2: String,
        spaceName3: String
    ) {
        this.kind = 2
        this.statusRef = statusRef
        this.flagRef = flagRef
        this.adRef = adRef
        this.fragment = fragment
        this.spaceNameConfig = spaceNameConfig
        this.spaceName1 = spaceName1
        this.isLayoutVisible = isLayoutVisible
        this.viewRef = viewRef
        this.adRefSecond = adRefSecond
        this.layoutToAttachAds = layoutToAttachAds
        this.placeholderView = placeholderView
        this.onAdsFailed = onAdsFailed
        this.viewRefSecond = viewRefSecond
        this.spaceName2 = spaceName2
        this.spaceName3 = spaceName3
    }

    override fun onSuccess() {
        when (kind) {
            0 -> {
                // Each branch writes SUCCESS to this handler's own state before the call, so the
                // ref already holds SUCCESS when it is passed among the three states.
                LoadState.SUCCESS.also { statusRef.element = it }
                NativeAdLoader.handleLoadSuccess(statusRef, flagRef, fragment, spaceNameConfig, spaceName1, isLayoutVisible, adRef, viewRef, layoutToAttachAds, placeholderView, onAdsFailed, adRefSecond, spaceName2, viewRefSecond, spaceName3)
            }
            1 -> {
                LoadState.SUCCESS.also { statusRef.element = it }
                // Traced from AdsLoadTask, all three branches yield the same order: first state,
                // flag, fragment, config, spaceName1, visibility, layout-id ref, view ref, the two
                // layouts, onAdsFailed, second state, spaceName2, third state, spaceName3. Here
                // adRef is the first state and statusRef moves into the second-state slot.
                NativeAdLoader.handleLoadSuccess(adRef, flagRef, fragment, spaceNameConfig, spaceName1, isLayoutVisible, viewRef, adRefSecond, layoutToAttachAds, placeholderView, onAdsFailed, statusRef, spaceName2, viewRefSecond, spaceName3)
            }
            else -> {
                LoadState.SUCCESS.also { statusRef.element = it }
                // Here the second state sits in viewRefSecond, and this handler's statusRef fills
                // the third-state slot.
                NativeAdLoader.handleLoadSuccess(adRef, flagRef, fragment, spaceNameConfig, spaceName1, isLayoutVisible, viewRef, adRefSecond, layoutToAttachAds, placeholderView, onAdsFailed, viewRefSecond, spaceName2, statusRef, spaceName3)
            }
        }
    }

    override fun onFailure(error: String) {
        // A failure writes no state, so this space's ref keeps whatever it held, which is LOADING
        // when AdsLoadTask built the handler.
        reportError(error)
    }
}
