/*
 * Gathers unrelated static helpers: a consumer for a timeout queue, key-event dispatch for
 * Activity and Dialog windows before Android P, edge-effect pull helpers split at API 31, ad,
 * banner and onboarding actions for fragments, a suspending product-details query, a per-key store
 * of processed user data, and a depth-first tree walk. The four public fields are the only state
 * the object itself holds. dispatchKeyEventCompat fills them lazily, and each Checked flag is set
 * after the first lookup attempt whether or not that lookup succeeded, so this code does not
 * repeat a failed lookup.
 */
package app.core

import adconfig.AdConfig
import app.ads.util.AdsHelper
import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EdgeEffect
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import banner.BannerAdCallback
import app.bridge.ProxyDelegate
import app.ads.callback.AdCallback
import com.facebook.appevents.v_2
import com.facebook.internal.E_2
import com.google.android.gms.internal.play_billing.zzb
import conversation.OnRewardFailed
import coroutines.DeferredFactory
import edge.EdgeEffectApi21
import edge.EdgeEffectApi31
import instrument.ErrorGuard
import ads.loader.AdsLoader
import media.AllMedia
import media.ImageOnly
import media.MediaType
import persist.UserDataWriter
import pion.tech.translate.framework.presentation.listConversation.ListConversationFragment
import pion.tech.translate.framework.presentation.onboard.OnboardNewFragment
import reflection.FieldHandle
import tasks.TimeoutRunnable
import timeout.TimeoutNode
import tree.TreeNode
import ui.LanguageType
import util.Checks
import viewcompat.KeyDispatchComponent
import viewcompat.UnhandledKeyEventTracker
import viewcompat.ViewCompatHelper
import visitor.TreeVisitor
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

object AdaptiveBannerHelper {
    /**
     * Set after the first attempt to find onMenuKeyEvent on the action bar's class; from then on
     * dispatchKeyEventCompat uses onMenuKeyEventMethod as it stands, which stays null if the
     * lookup threw NoSuchMethodException.
     */
    @JvmField
    var onMenuKeyEventChecked: Boolean = false
    @JvmField
    var onMenuKeyEventMethod: Method? = null
    /**
     * Set after the first attempt to look up the Dialog field; onKeyListenerField stays null when
     * the field is absent, and the dialog listener step is then skipped on every later call.
     */
    @JvmField
    var onKeyListenerChecked: Boolean = false
    @JvmField
    var onKeyListenerField: Field? = null

    /**
     * Returns a timed-out node that has already been unlinked from the queue, the head itself when
     * the queue stayed empty for a full idle period, or null when it only waited; on null the
     * caller is expected to call again and re-check the queue.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun takeNextTimeout(): TimeoutNode? {
        val head = TimeoutNode.head!!
        val node = head.next
        // When the queue is empty, wait for the idle timeout.
        if (node == null) {
            // A return from await alone does not prove the idle period passed, so the elapsed time
            // is measured and checked together with a still-empty queue.
            val startNanos = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            // Head is read again after waiting because the queue may have changed while this
            // thread waited.
            val head2 = TimeoutNode.head!!
            return if (head2.next == null && System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                TimeoutNode.head // The idle timeout elapsed.
            } else {
                null // The situation has changed.
            }
        }

        // Example: with timeoutAt = 1_000_000 and nanoTime = 400_000, waitNanos is 600_000, so the
        // thread waits up to that long and returns null without removing anything.
        val waitNanos = node.timeoutAt - System.nanoTime()
        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }

        // The head of the queue has timed out. Remove it.
        val head3 = TimeoutNode.head!!
        // Splices the node out right after the head and clears its next link, so the returned node
        // no longer points into the queue.
        head3.next = node.next
        node.next = null
        return node
    }

    /**
     * No view model is created here; ViewModelLazy calls the producers when its value is first
     * read, and the factory producer goes before the extras producer to match that constructor's
     * parameter order.
     */
    @JvmStatic
    fun <VM : ViewModel> createViewModel(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        function: () -> ViewModelProvider.Factory
    ): ViewModelLazy<VM> {
        return ViewModelLazy(viewModelClass, storeProducer, function, extrasProducer)
    }

    /**
     * Logs the back-tap event first, unconditionally, then asks AdsHelper for the
     * "conversation-back" interstitial; the numeric arguments are passed through unchanged.
     */
    @JvmStatic
    fun showConversationBackAd(fragment: ListConversationFragment) {
        fragment.logEvent("conver_trans_back_tap")
        AdsHelper.showInterstitial(
            fragment,
            "conversation-back",
            "conversation-1ID_interstitial",
            0L,
            false,
            2131296799,
            true,
            false,
            OnRewardFailed(fragment, 5),
            AdCallback(27),
            76
        )
    }

    /**
     * Only acts below Android P, returning false on P and later. A tracker kept in a view tag maps
     * key codes to weakly held views, and the method returns true when an entry for the event's
     * key code exists.
     */
    @JvmStatic
    fun View.handleUnhandledKeyEvent(event: KeyEvent): Boolean {
        var handled = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // The tracker is created on first use and stored under the same tag, so later events
            // on this view share it.
            var tracker = getTag(2131297289) as UnhandledKeyEventTracker?
            if (tracker == null) {
                tracker = UnhandledKeyEventTracker()
                tracker.trackedViews = null
                tracker.capturedKeys = null
                tracker.lastEvent = null
                setTag(2131297289, tracker)
            }
            val lastEvent = tracker.lastEvent
            // Each event is handled only once.
            if (lastEvent == null || lastEvent.get() !== event) {
                tracker.lastEvent = WeakReference(event)
                if (tracker.capturedKeys == null) {
                    tracker.capturedKeys = SparseArray()
                }
                val capturedKeys = tracker.capturedKeys!!
                var view: WeakReference<*>? = null
                // On ACTION_UP the entry is removed as it is read, so the key's entry ends with
                // its release; other actions only read it.
                if (event.action == KeyEvent.ACTION_UP) {
                    val index = capturedKeys.indexOfKey(event.keyCode)
                    if (index >= 0) {
                        view = capturedKeys.valueAt(index) as WeakReference<*>?
                        capturedKeys.removeAt(index)
                    }
                }
                if (view == null) {
                    view = capturedKeys[event.keyCode] as WeakReference<*>?
                }
                // Handled becomes true whenever an entry exists, even if its view has been
                // collected or is no longer attached.
                if (view != null) {
                    val viewThatHadFocus = view.get() as View?
                    if (viewThatHadFocus != null && viewThatHadFocus.isAttachedToWindow) {
                        val listeners = viewThatHadFocus.getTag(2131297290) as ArrayList<*>?
                        if (listeners != null) {
                            val last = listeners.size - 1
                            if (last >= 0) {
                                Checks.reject(listeners[last])
                                throw NullPointerException()
                            }
                        }
                    }
                    handled = true
                }
            }
        }
        return handled
    }

    /**
     * Returns false when j1 is null and hands the event to j1.superDispatchKeyEvent on P and
     * later. Below P an Activity gets onUserInteraction, then the menu key goes to the action bar,
     * then the window, then the decor view, then the activity's own key callbacks. A Dialog goes
     * through its key listener, its window, its decor view, then its own callbacks. Any other
     * callback tries the view, then j1.
     */
    @JvmStatic
    fun dispatchKeyEventCompat(j1: KeyDispatchComponent?, v: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
        if (j1 == null) {
            return false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return j1.superDispatchKeyEvent(event)
        } else if (callback is Activity) {
            val activity = callback
            activity.onUserInteraction()
            val win = activity.window
            if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                val actionBar: ActionBar? = activity.actionBar
                if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // The reflective lookup runs at most once; after that, menu keys go straight
                    // to the stored Method or, if none was found, to the window.
                    if (!onMenuKeyEventChecked) {
                        try {
                            onMenuKeyEventMethod =
                                actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (ex: NoSuchMethodException) {
                        }

                        onMenuKeyEventChecked = true
                    }

                    if (onMenuKeyEventMethod != null) {
                        try {
                            val result: Any? = onMenuKeyEventMethod!!.invoke(actionBar, event)
                            // invoke returns a boxed Boolean; a null or false result, or a
                            // reflection failure, falls through to the ordinary window dispatch
                            // below.
                            if (result != null) {
                                val handled: Boolean = result as Boolean
                                if (handled) {
                                    return true
                                }
                            }
                        } catch (ex: IllegalAccessException) {
                        } catch (ex: InvocationTargetException) {
                        }
                    }
                }
            }

            if (win.superDispatchKeyEvent(event)) {
                return true
            } else {
                val decor = win.decorView
                // KeyEvent.dispatch calls the activity's onKeyDown, onKeyUp and related callbacks,
                // using the decor view's dispatcher state to track long presses; a null decor
                // passes null state.
                return if (ViewCompatHelper.dispatchBeforeHierarchy(decor, event)) true else event.dispatch(activity, if (decor != null) decor.keyDispatcherState else null, activity)
            }
        } else if (callback is Dialog) {
            val dialog = callback
            if (!onKeyListenerChecked) {
                try {
                    // mOnKeyListener is private in Dialog, so it is made accessible once here; the
                    // listener is read again on every call, so a listener set after the first call
                    // is still seen.
                    onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    onKeyListenerField!!.isAccessible = true
                } catch (ex: NoSuchFieldException) {
                }

                onKeyListenerChecked = true
            }

            var listener: DialogInterface.OnKeyListener? = null
            if (onKeyListenerField != null) {
                try {
                    listener = onKeyListenerField!!.get(dialog) as DialogInterface.OnKeyListener?
                } catch (ex: IllegalAccessException) {
                    listener = null
                }
            }

            // The dialog's own key listener gets the first chance, and a true result stops
            // dispatch before the window sees the event.
            if (listener != null && listener.onKey(
                    dialog,
                    event.keyCode,
                    event
                )
            ) {
                return true
            }

            val win = dialog.window
            // The dialog window is asserted non-null here, so a dialog without a window throws.
            if (win!!.superDispatchKeyEvent(event)) {
                return true
            } else {
                val decor = win.decorView
                return if (ViewCompatHelper.dispatchBeforeHierarchy(decor, event)) true else event.dispatch(dialog, if (decor != null) decor.keyDispatcherState else null, dialog)
            }
        } else {
            // For other callbacks the view gets the event before j1; a null view skips straight to
            // j1.
            return (v != null && ViewCompatHelper.dispatchBeforeHierarchy(v, event)) ||
                j1.superDispatchKeyEvent(event)
        }
    }

    @JvmStatic
    fun getEdgeDistance(effect: EdgeEffect): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(effect)
        }
        return 0.0f
    }

    @JvmStatic
    fun findField(clazz: Class<*>, name: String): FieldHandle {
        try {
            return FieldHandle(clazz.getDeclaredField(name))
        } catch (e: NoSuchFieldException) {
            throw AssertionError(e)
        }
    }

    @JvmStatic
    fun getMimeType(input: MediaType): String? {
        val type: String? = when (input) {
            is ImageOnly -> "image/*"
            is AllMedia -> null
        }
        return type
    }

    @JvmStatic
    fun goToNextOnboardPage(fragment: OnboardNewFragment) {
        fragment.logEvent("onboard_next_tap")
        fragment.hasNavigated = true
        val binding = fragment.getBinding() as LanguageType
        binding.viewPager.moveToPage((fragment.getBinding() as LanguageType).viewPager.currentItem + 1)
    }

    @JvmStatic
    fun onEdgePull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
        }
        EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
        return deltaDistance
    }

    @JvmStatic
    fun goToPreviousOnboardPage(fragment: OnboardNewFragment) {
        fragment.logEvent("onboard_previous_tap")
        fragment.hasNavigated = true
        val binding = fragment.getBinding() as LanguageType
        binding.viewPager.moveToPage((fragment.getBinding() as LanguageType).viewPager.currentItem - 1)
    }

    @JvmStatic
    suspend fun BillingConnection.queryProductDetails(
        cache: ProxyDelegate
    ): Any? {
        val deferred = DeferredFactory.create()
        val resultWrapper = EventEncoder(0, false)
        // The deferred must be attached before any branch below calls onProductDetailsResponse, or
        // that response would have no deferred to complete.
        resultWrapper.deferred = deferred
        if (!isReady()) {
            val result = BillingResults.clientNotReady
            logFailure(BillingLogs.buildFailure(2, 7, result))
            resultWrapper.onProductDetailsResponse(result, ArrayList())
        } else if (!supportsProductDetails) {
            zzb.zzk("BillingClient", "Querying product details is not supported.")
            val result = BillingResults.featureNotSupported
            logFailure(BillingLogs.buildFailure(20, 7, result))
            resultWrapper.onProductDetailsResponse(result, ArrayList())
        } else if (executeAsync(
                ProductDetailsTask(this, cache, resultWrapper, 0),
                30000L,
                TimeoutRunnable(2, this, resultWrapper),
                getHandler()
            ) == null
        ) {
            // When executeAsync returns null, the error reported comes from currentStateResult()
            // instead of a fixed result.
            val result = currentStateResult()
            logFailure(BillingLogs.buildFailure(25, 7, result))
            resultWrapper.onProductDetailsResponse(result, ArrayList())
        }
        // Every branch reports through resultWrapper, so this await returns once that response or
        // the timeout action completes the deferred.
        return deferred.await()
    }

    @JvmStatic
    fun updateUserData(ud: HashMap<String, String>) {
        if (ErrorGuard.isDisabled(v_2::class.java)) return
        try {
            val initialized = v_2.c.get()
            val store = v_2.a
            if (!initialized) {
                store.b()
            }
            for ((key, value1) in ud) {
                // Trim leading and trailing characters up to and including ' '.
                val type = value1.length
                var start = 0
                var end = type - 1
                var startFound = false
                // Example: for "  ab " start moves from 0 to 2, then end moves from 4 to 3, so
                // subSequence(2, 4) is "ab"; an all-space value leaves start past end and yields
                // an empty string.
                while (start <= end) {
                    val startEnd = if (!startFound) start else end
                    val match = value1[startEnd] <= ' '
                    if (!startFound) {
                        if (!match) {
                            startFound = true
                        } else {
                            start++
                        }
                    } else {
                        if (!match) {
                            break
                        }
                        end--
                    }
                }
                // The trimmed value passes with its key through store.c and then E_2.O, and the
                // result is what v_2.e keeps.
                val hashed = E_2.O(store.c(key, value1.subSequence(start, end + 1).toString()))
                val hashedUserData = v_2.e
                if (hashedUserData.containsKey(key)) {
                    // The stored value for a key is a comma-separated list, split back into an
                    // array here; a null stored value counts as an empty list.
                    val previous = hashedUserData[key] as String?
                    val previousHashes: Array<String> =
                        previous?.let { Regex(",").split(it).toTypedArray() } ?: arrayOf()
                    val hashSet = mutableSetOf(*previousHashes)
                    if (hashSet.contains(hashed)) {
                        return
                    }
                    // Keep at most five comma-separated hashes, dropping the oldest.
                    val builder = StringBuilder()
                    if (previousHashes.isEmpty()) {
                        builder.append(hashed)
                    } else if (previousHashes.size < 5) {
                        builder.append(previous)
                        builder.append(",")
                        builder.append(hashed)
                    } else {
                        // With five stored entries a,b,c,d,e and a new f, entries 1 to 4 are
                        // copied and f appended, giving b,c,d,e,f.
                        for (i in 1 until 5) {
                            builder.append(previousHashes[i])
                            builder.append(",")
                        }
                        builder.append(hashed)
                        hashSet.remove(previousHashes[0])
                    }
                    // continue skips the plain assignment below, which is used only for keys not
                    // yet in v_2.e.
                    hashedUserData[key] = builder.toString()
                    continue
                }
                hashedUserData[key] = hashed
            }
            // The whole map is serialized once after the loop, not once per key.
            val json = E_2.H(v_2.e)
            if (ErrorGuard.isDisabled(store)) return
            try {
                com.facebook.q_2.c().execute(UserDataWriter(json))
            } catch (e: Throwable) {
                ErrorGuard.handle(store, e)
            }
        } catch (e: Throwable) {
            ErrorGuard.handle(v_2::class.java, e)
        }
    }

    @JvmStatic
    fun Fragment.showBannerAd(
        spaceNameConfig: String,
        spaceName: String,
        layoutToAttachAds: ViewGroup,
        viewGone: ViewGroup?
    ) {

        // Logs only for space names containing "camera360", once before and once after the config
        // check.
        if (spaceName.contains("camera360")) {
            Log.d("CHECKSHOWBANNER", "showLoadedBannerAdaptive 1: $spaceName")
        }
        // When the space is disabled, nothing is loaded and both views are hidden; viewGone must
        // then be non-null, since it is dereferenced with !!.
        if (AdConfig.isEnabled(context, spaceNameConfig)) {

            if (spaceName.contains("camera360")) {
                Log.d("CHECKSHOWBANNER", "showLoadedBannerAdaptive 2: $spaceName")
            }
            val adsLoader = AdsHelper.getAdsLoader()
            // The callback holds this fragment and both space names, so banner events can be
            // traced back to this request.
            val adCallback = BannerAdCallback(spaceName, false, this, spaceNameConfig, false, null)
            AdsLoader.showBanner(
                adsLoader,
                spaceName,
                false,
                null,
                lifecycle,
                null,
                layoutToAttachAds,
                null,
                null,
                adCallback,
                null,
                null,
                5076
            )
        } else {
            layoutToAttachAds.visibility = View.GONE
            viewGone!!.visibility = View.GONE
        }
    }

    // Depth-first walk calling onEnter on the way down and onExit on the way up.
    @JvmStatic
    fun TreeVisitor.traverseTree(s: TreeNode) {
        // Walks iteratively, tracking depth in d. Example: root R with children A and B gives
        // enter R 0, enter A 1, exit A 1, enter B 1, exit B 1, exit R 0.
        AdsHelper.notNull(s)
        var n: TreeNode? = s
        var d = 0
        while (n != null) {
            val p = n.parent
            onEnter(n, d)
            // The node was removed during onEnter: continue with its replacement.
            if (p != null && n.parent == null) {
                // The replacement is taken from the old parent at the removed node's sibling
                // index, so walking continues at that position.
                n = p.children()[n.siblingIndex] as TreeNode
            }
            if (n!!.childCount() > 0) {
                n = n.children()[0] as TreeNode
                d++
            } else {
                // Climbs while the current node is the last sibling and depth is above zero,
                // calling onExit for each finished node.
                while (n!!.nextSibling() == null && d > 0) {
                    onExit(n, d)
                    n = n.parent
                    d--
                }
                onExit(n!!, d)
                // Stops on returning to the start node, so siblings of s are never visited.
                if (n === s)
                    break
                n = n.nextSibling()
            }

        }
    }
}
