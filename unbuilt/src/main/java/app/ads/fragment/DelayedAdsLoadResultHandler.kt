/*
 * Receives the load result for one ad space in a group. On success and on failure alike, it writes
 * the outcome into its own state ref and hands all shared refs, an android.os.Handler and an
 * AdsLoadTask to NativeAdLoader.handleLoadResult. The two outcomes differ only in the value
 * written, SUCCESS or LOAD_FAILED, while the argument list stays the same. Three constructors take
 * the same kinds of values in different orders, and kind tells each method which call slot this
 * handler's own state ref goes into; the other refs keep their slots.
 */
package app.ads.fragment

import nativead.NativeAdLoader
import adcallback.AdLoadListener
import adstate.LoadState
import android.os.Handler
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class DelayedAdsLoadResultHandler : AdLoadListener {
    // Tells which of the three constructors built this handler
    private val kind: Int
    /**
     * The ref this handler writes its outcome into; which argument slot it fills depends on kind.
     */
    private val statusRef: Ref.ObjectRef<Any?>
    /**
     * flagRef always goes first in the call, for every kind and for both outcomes.
     */
    private val flagRef: Ref.BooleanRef
    /**
     * Passed unchanged to handleLoadResult, together with task.
     */
    private val handler: Handler
    private val adRef: Ref.ObjectRef<Any?>
    /**
     * Declared as Runnable, but every constructor only accepts an AdsLoadTask.
     */
    private val task: Runnable
    private val fragment: Fragment
    private val spaceName1: String
    private val spaceName2: String
    private val isLayoutVisible: Boolean
    private val viewRef: Ref.ObjectRef<Any?>
    private val viewRefSecond: Ref.ObjectRef<Any?>
    private val layoutToAttachAds: ViewGroup
    private val placeholderView: ViewGroup?
    private val onAdsFailed: () -> Unit
    private val spaceName3: String
    private val adRefSecond: Ref.ObjectRef<Any?>
    private val spaceName4: String

    /**
     * Kind 0: statusRef is passed second in the call, right after flagRef, and adRef, viewRef,
     * viewRefSecond and adRefSecond keep the positions they have here.
     */
    constructor(
        statusRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        handler: Handler,
        task: AdsLoadTask,
        fragment: Fragment,
        spaceName1: String,
        spaceName2: String,
        isLayoutVisible: Boolean,
        adRef: Ref.ObjectRef<Any?>,
        viewRef: Ref.ObjectRef<Any?>,
        layoutToAttachAds: ViewGroup,
        placeholderView: ViewGroup?,
        onAdsFailed: () -> Unit,
        viewRefSecond: Ref.ObjectRef<Any?>,
        spaceName3: String,
        adRefSecond: Ref.ObjectRef<Any?>,
        spaceName4: String
    ) {
        this.kind = 0
        this.statusRef = statusRef
        this.flagRef = flagRef
        this.handler = handler
        this.task = task
        this.fragment = fragment
        this.spaceName1 = spaceName1
        this.spaceName2 = spaceName2
        this.isLayoutVisible = isLayoutVisible
        this.adRef = adRef
        this.viewRef = viewRef
        this.layoutToAttachAds = layoutToAttachAds
        this.placeholderView = placeholderView
        this.onAdsFailed = onAdsFailed
        this.viewRefSecond = viewRefSecond
        this.spaceName3 = spaceName3
        this.adRefSecond = adRefSecond
        this.spaceName4 = spaceName4
    }

    /**
     * Kind 1: the third parameter, adRef, takes the second call slot, and statusRef moves to the
     * slot just before spaceName3.
     */
    constructor(
        statusRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        adRef: Ref.ObjectRef<Any?>,
        handler: Handler,
        task: AdsLoadTask,
        fragment: Fragment,
        spaceName1: String,
        spaceName2: String,
        isLayoutVisible: Boolean,
        viewRef: Ref.ObjectRef<Any?>,
        viewRefSecond: Ref.ObjectRef<Any?>,
        layoutToAttachAds: ViewGroup,
        placeholderView: ViewGroup?,
        onAdsFailed: () -> Unit,
        spaceName3: String,
        adRefSecond: Ref.ObjectRef<Any?>,
        spaceName4: String
    ) {
        this.kind = 1
        this.statusRef = statusRef
        this.flagRef = flagRef
        this.adRef = adRef
        this.handler = handler
        this.task = task
        this.fragment = fragment
        this.spaceName1 = spaceName1
        this.spaceName2 = spaceName2
        this.isLayoutVisible = isLayoutVisible
        this.viewRef = viewRef
        this.viewRefSecond = viewRefSecond
        this.layoutToAttachAds = layoutToAttachAds
        this.placeholderView = placeholderView
        this.onAdsFailed = onAdsFailed
        this.spaceName3 = spaceName3
        this.adRefSecond = adRefSecond
        this.spaceName4 = spaceName4
    }

    /**
     * Kind 2: it works like kind 1, but adRefSecond goes to the slot before spaceName3 and
     * statusRef to the slot before spaceName4, so those two refs swap places compared with kind 1.
     */
    constructor(
        statusRef: Ref.ObjectRef<Any?>,
        flagRef: Ref.BooleanRef,
        adRef: Ref.ObjectRef<Any?>,
        handler: Handler,
        task: AdsLoadTask,
        fragment: Fragment,
        spaceName1: String,
        spaceName2: String,
        isLayoutVisible: Boolean,
        viewRef: Ref.ObjectRef<Any?>,
        viewRefSecond: Ref.ObjectRef<Any?>,
        layoutToAttachAds: ViewGroup,
        placeholderView: ViewGroup?,
        onAdsFailed: () -> Unit,
        adRefSecond: Ref.ObjectRef<Any?>,
        spaceName3: String,
        spaceName4: String
    ) {
        this.kind = 2
        this.statusRef = statusRef
        this.flagRef = flagRef
        this.adRef = adRef
        this.handler = handler
        this.task = task
        this.fragment = fragment
        this.spaceName1 = spaceName1
        this.spaceName2 = spaceName2
        this.isLayoutVisible = isLayoutVisible
        this.viewRef = viewRef
        this.viewRefSecond = viewRefSecond
        this.layoutToAttachAds = layoutToAttachAds
        this.placeholderView = placeholderView
        this.onAdsFailed = onAdsFailed
        this.adRefSecond = adRefSecond
        this.spaceName3 = spaceName3
        this.spaceName4 = spaceName4
    }

    override fun onSuccess() {
        when (kind) {
            0 -> {
                // The own state is written before the call, so the ref already holds SUCCESS when
                // it is passed on.
                LoadState.SUCCESS.also { statusRef.element = it }
                // Kind 0 passes the constructor's order with only statusRef and flagRef swapped,
                // so flagRef comes first and statusRef second.
                NativeAdLoader.handleLoadResult(
                    flagRef,
                    statusRef,
                    handler,
                    task,
                    fragment,
                    spaceName1,
                    spaceName2,
                    isLayoutVisible,
                    adRef,
                    viewRef,
                    layoutToAttachAds,
                    placeholderView,
                    onAdsFailed,
                    viewRefSecond,
                    spaceName3,
                    adRefSecond,
                    spaceName4
                )
            }
            1 -> {
                LoadState.SUCCESS.also { statusRef.element = it }
                // Kind 1: slot two gets adRef and statusRef fills the slot before spaceName3,
                // while viewRef and viewRefSecond take the slots after isLayoutVisible.
                NativeAdLoader.handleLoadResult(
                    flagRef,
                    adRef,
                    handler,
                    task,
                    fragment,
                    spaceName1,
                    spaceName2,
                    isLayoutVisible,
                    viewRef,
                    viewRefSecond,
                    layoutToAttachAds,
                    placeholderView,
                    onAdsFailed,
                    statusRef,
                    spaceName3,
                    adRefSecond,
                    spaceName4
                )
            }
            else -> {
                LoadState.SUCCESS.also { statusRef.element = it }
                // Kind 2: statusRef fills the slot before spaceName4, and adRefSecond the one
                // before spaceName3.
                NativeAdLoader.handleLoadResult(
                    flagRef,
                    adRef,
                    handler,
                    task,
                    fragment,
                    spaceName1,
                    spaceName2,
                    isLayoutVisible,
                    viewRef,
                    viewRefSecond,
                    layoutToAttachAds,
                    placeholderView,
                    onAdsFailed,
                    adRefSecond,
                    spaceName3,
                    statusRef,
                    spaceName4
                )
            }
        }
    }

    /**
     * Mirrors onSuccess branch for branch, with the same argument order per kind, so a change to
     * one argument list has to be repeated in the other. The error text is not passed on; only the
     * LOAD_FAILED state records the failure.
     */
    override fun onFailure(error: String) {
        when (kind) {
            0 -> {
                // LOAD_FAILED replaces whatever the state held, for example LOADING, so the ref
                // passed on records the failure.
                LoadState.LOAD_FAILED.also { statusRef.element = it }
                NativeAdLoader.handleLoadResult(
                    flagRef,
                    statusRef,
                    handler,
                    task,
                    fragment,
                    spaceName1,
                    spaceName2,
                    isLayoutVisible,
                    adRef,
                    viewRef,
                    layoutToAttachAds,
                    placeholderView,
                    onAdsFailed,
                    viewRefSecond,
                    spaceName3,
                    adRefSecond,
                    spaceName4
                )
            }
            1 -> {
                LoadState.LOAD_FAILED.also { statusRef.element = it }
                NativeAdLoader.handleLoadResult(
                    flagRef,
                    adRef,
                    handler,
                    task,
                    fragment,
                    spaceName1,
                    spaceName2,
                    isLayoutVisible,
                    viewRef,
                    viewRefSecond,
                    layoutToAttachAds,
                    placeholderView,
                    onAdsFailed,
                    statusRef,
                    spaceName3,
                    adRefSecond,
                    spaceName4
                )
            }
            else -> {
                LoadState.LOAD_FAILED.also { statusRef.element = it }
                NativeAdLoader.handleLoadResult(
                    flagRef,
                    adRef,
                    handler,
                    task,
                    fragment,
                    spaceName1,
                    spaceName2,
                    isLayoutVisible,
                    viewRef,
                    viewRefSecond,
                    layoutToAttachAds,
                    placeholderView,
                    onAdsFailed,
                    adRefSecond,
                    spaceName3,
                    statusRef,
                    spaceName4
                )
            }
        }
    }
}
