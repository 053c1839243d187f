/*
 * Implements many unrelated callback, factory and task interfaces in one class: each instance gets
 * a mode number in a_5 and a target object in b, and each method casts b to the type it needs. An
 * instance must therefore be handed only to the callers whose methods match the target it was
 * built with. Some methods branch on a_5: 7 selects the window-menu path and 8 the app-open ad
 * path. Others assume a single target type. The paths cover writing a ranged HTTP download to
 * disk, forwarding menu, hover and ad events to their owners, finishing queued camera jobs, a
 * two-level descriptor cache, mapping tagged boxes, building EnumMaps and chaining Tasks.
 */
package com.facebook.appevents

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.widget.TextView

import cache.CacheKeys
import camera.DeviceOptions
import camera.DispatchTask
import camera.EventLogger
import camera.PreviewHost
import com.bytedance.sdk.component.MY.IlO.EO
import com.bytedance.sdk.component.MY.IlO.MY_2
import com.bytedance.sdk.component.MY.IlO.bWL
import com.bytedance.sdk.component.MY.IlO.ea
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.J_2
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.n_2
import com.vungle.ads.C0_2
import com.vungle.ads.f0_2
import com.vungle.ads.o2_2
import com.vungle.mediation.VungleInterstitialAdapter
import compat.ContextDirs
import delegate.WindowDelegate
import descriptor.Descriptor
import dispatch.DeferredAction
import download.RangeDownloader
import engine.CameraSession
import errors.AdErrors
import factory.ObjectFactory
import geometry.BoxMapper
import geometry.TaggedBox
import holder.JobEntry
import jobs.JobQueue
import jobs.QueuedJob
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModel
import menu.ShownMenu
import menu.SubMenuModel
import org.chromium.net.c_2
import pool.IdleConnectionPool
import renderer.AppOpenAdRenderer
import renderer.RewardedAdRenderer
import scheduler.TaskQueueRunner
import text.TextViewSupport
import widget.ActionMenuController
import widget.MenuHoverListener
import widget.MenuPopupHost

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several unrelated callbacks; [a_5] selects the behaviour of an
 * instance and [b] holds the object it works on.
 */
class p_2 : SuccessContinuation<Any?, Any?>, C0_2, MenuCallback, PAGAppOpenAdInteractionListener,
    PAGRewardedAdInteractionListener, ObjectFactory, OnCompleteListener<Any?>, MenuPopupHost,
    MenuHoverListener, EO, c_2, Continuation<Any?, Any?> {

    /**
     * Set only by the constructors: 11 for the TextView constructor, 0 for the logger ones, 19 for
     * the instances made by i(), or the number passed in otherwise.
     */
    @JvmField
    var a_5: Int = 0

    @JvmField
    var b: Any? = null

    /**
     * Modes 5 and 10 build their own target: 5 an empty map used by b() and g(), 10 an
     * IdleConnectionPool on the shared TaskQueueRunner with TimeUnit.MINUTES. Any other mode
     * leaves b null.
     */
    constructor(i1: Int) {
        a_5 = i1
        when (i1) {
            5 -> b = ConcurrentHashMap<Any?, Any?>(1)
            10 -> {
                val unit = TimeUnit.MINUTES
                b = IdleConnectionPool(TaskQueueRunner.shared, unit)
            }
        }
    }

    /**
     * Mode 2 keeps the app-id SharedPreferences as b. Any other mode is turned into mode 0 with b
     * set to j(context, null).
     */
    constructor(context: Context, i1: Int) {
        a_5 = i1
        when (i1) {
            2 -> {
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                b = sharedPreferences
                // The marker file sits in the no-backup directory, so a restore can bring the
                // preferences back without it. A missing marker with non-empty preferences is
                // treated as a restored app and the preferences are cleared; on a first run the
                // preferences are empty and nothing is cleared.
                val noBackupFilesDir = ContextDirs.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // Failing to create the marker is only logged at debug level, and the
                        // preferences are left as they are.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                // same as p_2(j(context, null))
                a_5 = 0
                b = j(context, null)
            }
        }
    }

    /**
     * Delegates to the logger constructor with j(context, s1), which gives mode 0.
     */
    constructor(context: Context, s1: String?) : this(j(context, s1))

    /**
     * Mode 11 wraps the view in TextViewSupport, and the null check runs before the wrapper is
     * built.
     */
    constructor(view: TextView) {
        a_5 = 11
        com.facebook.applinks.b_2.e(view, "textView cannot be null")
        b = TextViewSupport(view)
    }

    constructor(loggerImpl: j) {
        a_5 = 0
        b = loggerImpl
    }

    /**
     * Accepts any target with any mode, so the caller must pass the type that mode's methods cast
     * b to, such as a RangeDownloader for the download callbacks or a JobEntry for onComplete.
     */
    constructor(o: Any?, i1: Int) {
        a_5 = i1
        b = o
    }

    /**
     * Handles the response of a ranged download into b. A non-success status fails with the
     * response's own code and message. Otherwise the body is read in 8192-byte chunks and written
     * at positions increasing from startOffset. For example, with startOffset 1000 and a body
     * length of 5000, totalLength becomes 6000 and the last write happens when received reaches
     * 5000.
     */
    override fun IlO(call: MY_2?, response: bWL?) {
        if (response != null) {
            val downloader = b as RangeDownloader
            var stream: InputStream? = null
            var body: ea? = null
            try {
                downloader.successful = response.tV()
                if (!downloader.successful) {
                    RangeDownloader.fail(downloader, response.EO(), response.Cc())
                } else {
                    body = response.vCE()
                    if (downloader.successful && body != null) {
                        // totalLength counts the bytes before startOffset plus the body, because
                        // it is later compared with the length of the whole file.
                        downloader.totalLength = body.IlO() + downloader.startOffset
                        stream = body.EO()
                    }
                    if (stream != null) {
                        val buffer = ByteArray(8192)
                        var offset = downloader.startOffset
                        var buffered = 0
                        var received = 0L
                        while (true) {
                            // Each read continues where the previous unflushed data stopped in the
                            // buffer and never goes past 8192 bytes.
                            val read = stream.read(buffer, buffered, 8192 - buffered)
                            if (read == -1) {
                                break
                            }
                            buffered += read
                            received += read.toLong()
                            // write out once the buffer is full or the whole expected body has arrived
                            val flush = received % 8192L == 0L ||
                                    received == downloader.totalLength - downloader.startOffset
                            downloader.request.cl()
                            downloader.request.zPa()
                            if (flush) {
                                // Holding writeLock makes the seek and the write one step with
                                // respect to any other code that holds the same lock.
                                synchronized(downloader.writeLock) {
                                    val file = downloader.randomAccessFile
                                    val position = offset.toInt()
                                    downloader.request.cl()
                                    file.seek(position.toLong())
                                    file.write(buffer, 0, buffered)
                                    offset += buffered.toLong()
                                    buffered = 0
                                }
                            }
                        }
                        downloader.request.zPa()
                        // When the stream ends, a file shorter or longer than totalLength is
                        // reported as error 30001.
                        if (downloader.targetFile.length() != downloader.totalLength) {
                            RangeDownloader.fail(downloader, 30001, "incomplete download")
                        }
                    } else {
                        RangeDownloader.fail(downloader, 30003, "input_stream is empty")
                    }
                }
            } catch (e: Throwable) {
                // Any error while reading, writing or seeking becomes error 30001 with the
                // exception's message.
                RangeDownloader.fail(downloader, 30001, e.message)
            } finally {
                // Errors while closing are swallowed, and one thrown before the length check also
                // skips complete().
                try {
                    stream?.close()
                    body?.close()
                    response.close()
                    // Completion is signalled only when the file on disk is exactly totalLength
                    // long. A short file is reported as failed before this point.
                    if (downloader.successful && downloader.targetFile.length() == downloader.totalLength) {
                        RangeDownloader.complete(downloader)
                    }
                } catch (ignored: Throwable) {
                }
            }
            return
        }
        // A null response fails with code 30002.
        RangeDownloader.fail(b as RangeDownloader, 30002, "response is empty")
    }

    /**
     * Transport failures report code 30000 with the exception's message.
     */
    override fun IlO(call: MY_2?, e: IOException) {
        val message = e.message
        RangeDownloader.fail(b as RangeDownloader, 30000, message)
    }

    /**
     * In mode 7 the closing is handed to the window delegate. Otherwise a closed submenu first
     * closes its root menu with close(false), and then the controller's callback, if one is set,
     * is told.
     */
    override fun onMenuClosed(menu: MenuModel, allClosed: Boolean) {
        when (a_5) {
            7 -> (b as WindowDelegate).closeActionMenu(menu)
            else -> {
                if (menu is SubMenuModel) {
                    menu.parentMenu.findRoot().close(false)
                }
                val callback = (b as ActionMenuController).callback
                if (callback != null) {
                    callback.onMenuClosed(menu, allClosed)
                }
            }
        }
    }

    /**
     * Reads the mode-5 cache: it takes the inner map for descriptor and returns its
     * CacheKeys.DEFAULT entry, or null when either level is missing.
     */
    @Suppress("UNCHECKED_CAST")
    fun b(descriptor: Descriptor): Any? {
        val key = CacheKeys.DEFAULT
        val map = (b as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    /**
     * Hovering over an item first cancels every pending action on the handler, then schedules a
     * DeferredAction 200 ms later for the menu shown right after the hovered one. With three shown
     * menus and the hovered menu at index 1, nextMenu is the one at index 2; at index 2 it is
     * null. A menu that is not in the list schedules nothing.
     */
    override fun onHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = b as CascadingPopup
        val handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextMenu = if (index < shownMenus.size) shownMenus[index] as ShownMenu else null
        val action = DeferredAction(this, nextMenu, item, menu, 3)
        val uptime = SystemClock.uptimeMillis() + 200L
        // Posting with the menu as token lets onHoverExit cancel exactly this menu's pending
        // action.
        popup.handler.postAtTime(action, menu, uptime)
    }

    /**
     * Each call opens a new stream on the File held in b, and closing the returned channel closes
     * that stream.
     */
    @Throws(FileNotFoundException::class)
    override fun d(): FileChannel {
        return FileInputStream(b as File).channel
    }

    /**
     * Sorts the mode-19 box list in place by TaggedBox's natural order, converts every box, and
     * returns a view of at most limit results. For example, five boxes with limit 3 give the first
     * three converted boxes. Because b is sorted in place, later calls see the sorted order.
     */
    @Suppress("UNCHECKED_CAST")
    fun e(limit: Int, mapper: BoxMapper): List<Any?> {
        val list = ArrayList<Any?>()
        val boxes = b as MutableList<TaggedBox>
        Collections.sort(boxes)
        for (box in boxes) {
            list.add(mapper.convert(box.bounds, box.tag))
        }
        return list.subList(0, Math.min(limit, list.size))
    }

    /**
     * In mode 7 the window callback gets the submenu. Otherwise the controller's callback decides
     * whether the submenu is handled.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        when (a_5) {
            7 -> {
                // Mode 7 always reports the submenu as handled, even when the window has no
                // callback.
                val callback = (b as WindowDelegate).window.callback
                if (callback != null) {
                    callback.onMenuOpened(108, menu)
                }
                return true
            }
            else -> {
                val controller = b as ActionMenuController
                val ownMenu = controller.menu
                var opened = false
                // The controller's own menu is never forwarded and yields false, as does a missing
                // callback.
                if (menu !== ownMenu) {
                    val callback = controller.callback
                    if (callback != null) {
                        opened = callback.onSubMenuOpened(menu)
                    }
                }
                return opened
            }
        }
    }

    /**
     * Get-or-compute on the two-level cache: a non-null cached value is returned without calling
     * defaultValue. Otherwise the computed value is stored under CacheKeys.DEFAULT in the
     * descriptor's inner map, which is created with capacity 1 when it is absent.
     */
    @Suppress("UNCHECKED_CAST")
    fun g(descriptor: Descriptor, defaultValue: () -> Any?): Any? {
        val key = CacheKeys.DEFAULT
        val cached = b(descriptor)
        if (cached != null) {
            return cached
        }
        val value = defaultValue.invoke()
        val cache = b as ConcurrentHashMap<Any?, Any?>
        var entries = cache[descriptor]
        if (entries == null) {
            entries = ConcurrentHashMap<Any?, Any?>(1)
            cache[descriptor] = entries
        }
        (entries as MutableMap<Any?, Any?>)[key] = value
        return value
    }

    fun h(bundle: Bundle?, eventName: String?) {
        // The event is dropped unless J_2.c() returns true.
        if (J_2.c()) {
            (b as j).g(bundle, eventName)
        }
    }

    /**
     * Passes the four corners of each box through mapper and keeps the axis-aligned rectangle
     * around them, so a rotated box still gives an upright rectangle. Each tag is kept. The result
     * is a new mode-19 instance, and b itself is left unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun i(mapper: BoxMapper): p_2 {
        val list = ArrayList<TaggedBox>()
        for (box in b as List<TaggedBox>) {
            // The result starts inverted, with left and top at Float.MAX_VALUE and right and
            // bottom at -Float.MAX_VALUE, before any corner is included.
            val result = RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
            val corner = PointF()
            val bounds = box.bounds
            // map each corner and grow the result rectangle around it
            corner.set(bounds.left, bounds.top)
            val topLeft = mapper.mapPoint(corner)
            TaggedBox.include(result, topLeft)
            // The point returned by each mapping is set to the next corner and passed back in, so
            // its mapped value must already have been included.
            topLeft.set(bounds.right, bounds.top)
            val topRight = mapper.mapPoint(topLeft)
            TaggedBox.include(result, topRight)
            topRight.set(bounds.right, bounds.bottom)
            val bottomRight = mapper.mapPoint(topRight)
            TaggedBox.include(result, bottomRight)
            bottomRight.set(bounds.left, bounds.bottom)
            TaggedBox.include(result, mapper.mapPoint(bottomRight))
            list.add(TaggedBox(result, box.tag))
        }
        return p_2(list, 19)
    }

    /**
     * Builds an empty EnumMap from the parameterized type in b, using its first type argument as
     * the key class; for EnumMap<Color, String> that is Color. A raw type, or a first argument
     * that is not a plain Class, such as a wildcard or a type variable, throws n_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(): Any {
        val type = b as Type
        if (type !is ParameterizedType) {
            throw n_2("Invalid EnumMap type: " + type.toString())
        }
        val argument = type.actualTypeArguments[0]
        if (argument !is Class<*>) {
            throw n_2("Invalid EnumMap type: " + type.toString())
        }
        return EnumMap<Nothing, Any?>(argument as Class<Nothing>)
    }

    /**
     * Removes only what was posted with this menu as token, which is the pending action from
     * onHoverEnter.
     */
    override fun onHoverExit(menu: MenuModel, item: MenuItemModel) {
        (b as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Mode 8 targets an AppOpenAdRenderer and every other mode a RewardedAdRenderer. The event is
     * dropped while that renderer has no adCallback.
     */
    override fun onAdClicked() {
        when (a_5) {
            8 -> {
                val callback = (b as AppOpenAdRenderer).adCallback
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
            else -> {
                val callback = (b as RewardedAdRenderer).adCallback
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
        }
    }

    /**
     * Vungle events are forwarded only when VungleInterstitialAdapter.k(adapter) is non-null, with
     * the adapter itself as the argument.
     */
    override fun onAdClicked(baseAd: f0_2) {
        val adapter = b as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    override fun onAdDismissed() {
        when (a_5) {
            8 -> {
                val callback = (b as AppOpenAdRenderer).adCallback
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
            else -> {
                val callback = (b as RewardedAdRenderer).adCallback
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
        }
    }

    override fun onAdEnd(baseAd: f0_2) {
        val adapter = b as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    /**
     * The error is converted and logged before forwarding, so it is logged even when nothing
     * receives it.
     */
    override fun onAdFailedToLoad(baseAd: f0_2, error: o2_2) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = b as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    /**
     * A play failure is only logged and never forwarded.
     */
    override fun onAdFailedToPlay(baseAd: f0_2, error: o2_2) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(baseAd: f0_2) {}

    override fun onAdLeftApplication(baseAd: f0_2) {
        val adapter = b as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: f0_2) {
        val adapter = b as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    /**
     * The open is reported before the impression, and both are reported only when adCallback is
     * set.
     */
    override fun onAdShowed() {
        when (a_5) {
            8 -> {
                val renderer = b as AppOpenAdRenderer
                val callback = renderer.adCallback
                if (callback != null) {
                    callback.onAdOpened()
                    renderer.adCallback.reportAdImpression()
                }
            }
            else -> {
                val renderer = b as RewardedAdRenderer
                val callback = renderer.adCallback
                if (callback != null) {
                    callback.onAdOpened()
                    renderer.adCallback.reportAdImpression()
                }
            }
        }
    }

    override fun onAdStart(baseAd: f0_2) {
        val adapter = b as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    /**
     * Settles a queued camera job from its task. An error is logged, passed to
     * CameraSession.handleError when dispatchExceptions is set, and set on the job's completion. A
     * cancelled task sets a CancellationException. Otherwise the task's result is passed on.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception != null) {
            JobQueue.LOG.log(
                2,
                ((b as JobEntry).job as QueuedJob).name.uppercase(Locale.getDefault()),
                "- Finished with ERROR.",
                exception
            )
            val entry = b as JobEntry
            if ((entry.job as QueuedJob).dispatchExceptions) {
                CameraSession.handleError((entry.queue as JobQueue).callback.engine, exception, false)
            }
            ((b as JobEntry).job as QueuedJob).completion.trySetException(exception)
        } else if (task.isCanceled) {
            JobQueue.LOG.log(
                1,
                ((b as JobEntry).job as QueuedJob).name.uppercase(Locale.getDefault()),
                "- Finished because ABORTED."
            )
            ((b as JobEntry).job as QueuedJob).completion.trySetException(CancellationException())
        } else {
            JobQueue.LOG.log(
                1,
                ((b as JobEntry).job as QueuedJob).name.uppercase(Locale.getDefault()),
                "- Finished."
            )
            ((b as JobEntry).job as QueuedJob).completion.trySetResult(task.result)
        }
        // The job leaves its queue only after its completion has been settled, and it is removed
        // under the queue's lock.
        synchronized(((b as JobEntry).queue as JobQueue).lock) {
            val entry = b as JobEntry
            JobQueue.remove(entry.queue as JobQueue, entry.job as QueuedJob)
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        val callback = (b as RewardedAdRenderer).adCallback
        if (callback != null) {
            callback.onUserEarnedReward()
        }
    }

    /**
     * A failed reward is only logged, never forwarded.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val error = AdErrors.create(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * Null options fail the chain with a RuntimeException. Otherwise the open is logged and a
     * DispatchTask is posted to the main handler. The returned task is already complete with null,
     * so the chain does not wait for that dispatch.
     */
    override fun then(o: Any?): Task<Any?> {
        val options = o as DeviceOptions?
        if (options == null) {
            throw RuntimeException("Null options!")
        }
        val dispatcher = (b as CameraSession).dispatcher
        val os = arrayOf<Any?>("dispatchOnCameraOpened", options)
        (dispatcher.logger as EventLogger).log(1, *os)
        (dispatcher.host as PreviewHost).mainHandler.post(DispatchTask(dispatcher, options, 3))
        return Tasks.forResult(null)
    }

    /**
     * Ignores the previous task, even a failed one, and runs the Callable in b; an exception it
     * throws fails the resulting task.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return (b as Callable<*>).call()
    }
}
