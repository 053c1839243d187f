package app.bridge

import accessibility.AccessibilityHost
import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase

import actions.ViewAction

import activityresult.ActivityOutcome
import activityresult.ResultCallback

import adcache.AdCache

import ads.AdLoadCallback
import ads.AdUnit

import adunits.AdEntry

import app.core.AcknowledgeResult
import app.core.CancellableTask
import app.core.Holder
import app.core.ResultState
import app.core.ValueFactory

import async.JobBase
import async.PendingResult
import async.SuspendedCall

import billing.AcknowledgeListener

import boundary.ProxyCaster

import common.ValueTriple

import contentinfo.ContentInfoCalls

import crashsettings.SettingsRequest

import dom.ActionCallback
import dom.DomNode
import dom.ElementNode
import dom.TextLeaf

import encoding.Hex

import flow.Flow
import flow.FlowCollector

import flowinternal.CheckedCollector

import header.ByteReader
import header.EndOfStreamException

import http.HttpRequest

import io.Closeables

import json.EncoderConfig
import json.JsonValueWriter

import listeners.AdLoadListener

import loader.AssetFetcherSource
import loader.ContentUriLoader
import loader.LanguageType
import loader.Loader
import loader.LoaderRegistry
import loader.ResourceLoader
import loader.UriFetcherSource

import pager.PagerHolder

import platform.PlatformAdapter

import pool.PooledEntry

import remote.SettingsClient

import rewarded.RewardedAdEntry
import rewarded.RewardedAdSession

import settings.SettingsLoader

import textutil.Whitespace

import traversal.TreeVisitor

import util.Diagnostics

import viewcompat.ContentPayload
import viewcompat.InsetsControllerImpl
import viewcompat.PayloadBuilder

import webview.WebViewFactoryBridge

import work.WorkItem
import work.WorkSource

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView

import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.data.DataFetcher
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.coroutineContext

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose adapter: [kind] selects the role and [delegate] holds the wrapped object.
 */
class ProxyDelegate : ValueFactory, ResultCallback, TreeVisitor, SuccessContinuation<Void?, Any?>,
    WebViewFactoryBridge, LanguageType, AssetFetcherSource, UriFetcherSource, AcknowledgeListener,
    AdLoadListener, ByteReader, AccessibilityHost, AdLoadCallback, PayloadBuilder, ViewAction, Flow<Any?>,
    OnUserEarnedRewardListener, OnCompleteListener<Any?>, InitListener {
    /**
     * Selects the role: each overridden method casts delegate to the type that role expects, so a
     * method called on an instance of another kind fails with a ClassCastException.
     */
    @JvmField
    val kind: Int
    /**
     * The wrapped object; its type depends on kind and on which constructor set it, and it is null
     * for kind 1 or when the generic constructor is given null.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Shared volatile slot, so a write from one thread is seen by reads on others; this class
         * never reads or writes it.
         */
        @JvmField
        @Volatile
        var instance: ProxyDelegate? = null
    }

    /**
     * Creates the object each kind needs: kind 22 gets a node provider, kind 23 an empty deque
     * that recycle later fills, kind 29 a HashMap, and every kind other than 1, 22, 23 and 29 gets
     * a HashSet.
     */
    constructor(i: Int) {
        kind = i
        when (kind) {
            1 -> { /* no-op */ }
            22 -> {
                // API 26 and up gets the NodeProviderApi26 variant; older devices fall back to
                // NodeProviderBase, both built with this object as their host.
                delegate = if (Build.VERSION.SDK_INT >= 26) {
                    NodeProviderApi26(this)
                } else {
                    NodeProviderBase(this)
                }
            }
            23 -> {
                val hexDigits = Hex.digits
                delegate = ArrayDeque<Any>(0)
            }
            29 -> delegate = HashMap<Any, Any>()
            else -> delegate = HashSet<Any>()
        }
    }

    /**
     * Kind 2; the holder's value must be a zzai instance, which getFirstValue later reads at index
     * 0.
     */
    constructor(holder: Holder) {
        kind = 2
        delegate = holder.value as zzai<*>
    }

    /**
     * Kind 19 wraps a content-info builder; setLinkUri, setFlags, setExtras and build() all act on
     * that same builder, so build() should come after the setters.
     */
    constructor(data: ClipData, i: Int) {
        kind = 19
        delegate = ContentInfoCalls.newBuilder(data, i)
    }

    constructor(context: Context) {
        kind = 8
        delegate = SettingsClient(context)
    }

    constructor(view: View) {
        kind = 20
        // From API 30 the view goes into InsetsControllerImpl; below that it is kept in a Holder
        // with the same value 16.
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = InsetsControllerImpl(view, 16)
            impl.view = view
            delegate = impl
        } else {
            delegate = Holder(view, 16)
        }
    }

    /**
     * Same kind as the View constructor, but the impl gets a ready controller and a null view.
     */
    constructor(d: WindowInsetsController) {
        kind = 20
        val impl = InsetsControllerImpl(null, 16)
        impl.controller = d
        delegate = impl
    }

    /**
     * Generic form: the caller supplies both the role and an object of the matching type.
     */
    constructor(o: Any?, i: Int) {
        kind = i
        delegate = o
    }

    /**
     * The error is always reported first; it is then forwarded only when a listener is present, so
     * a null delegate just drops it.
     */
    override fun onLoadFailed(error: String) {
        Diagnostics.report(error)
        (delegate as AdLoadListener?)?.onLoadFailed(error)
    }

    /**
     * Kind 9 loads from an AssetManager, kind 10 from Resources, and every other kind falls back
     * to a content-URI loader that uses this object as its fetcher source.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            9 -> ResourceLoader(0, delegate as AssetManager, this)
            10 -> {
                // Kind 10 needs a Uri-to-AssetFileDescriptor loader from the registry, which the
                // Resources loader then wraps.
                val uriLoader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                ResourceLoader(delegate as Resources, uriLoader)
            }
            else -> ContentUriLoader(this)
        }
    }

    override fun build(): ContentPayload {
        val info = (delegate as ContentInfo.Builder).build()
        return ContentPayload(PlatformAdapter(info))
    }

    /**
     * Sends the billing response code with the intent's extras to the activity's callback when one
     * is set, logs unusual outcomes, then always closes the activity.
     */
    override fun onResult(o: Any?) {
        val outcome = o as ActivityOutcome
        val proxyActivity = delegate as ProxyBillingActivityV2
        val tag1 = "ProxyBillingActivityV2"
        val intent = outcome.data
        val billingResult = zzb.zze(intent, tag1)
        val resultCode = billingResult.a
        val resultCallback = proxyActivity.d
        if (resultCallback != null) {
            resultCallback.send(resultCode, intent?.extras)
        }
        val tag2 = "ProxyBillingActivityV2"
        val resultCode2 = outcome.resultCode
        // Logs unless the activity result was -1 (Activity.RESULT_OK) and the billing response
        // code was 0; for example, resultCode 0 with responseCode 0 is still logged.
        if (resultCode2 != -1 || resultCode != 0) {
            zzb.zzk(tag2, "Alternative billing only dialog finished with resultCode $resultCode2 and billing's responseCode: $resultCode")
        }
        proxyActivity.finish()
    }

    /**
     * The delegate is a suspend block run with a checked collector bound to the caller's coroutine
     * context, so values are emitted through that checked wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            (delegate as (suspend CheckedCollector<Any?>.() -> Unit))(safeCollector)
        } finally {
            // Runs in finally so it also happens when the block throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * The delegate's result is passed through ProxyCaster so it can be used as the boundary
     * interface type; getStatics and getWebkitToCompatConverter follow the same pattern.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return ProxyCaster.cast(WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    }

    /**
     * Called as the traversal enters each node; text is appended to the StringBuilder delegate,
     * and element tags only add separating spaces.
     */
    override fun onEnter(node: DomNode, i: Int) {
        val stringBuilder = delegate as StringBuilder
        when (node) {
            is TextLeaf -> {
                val str = node.text()
                // Text under a whitespace-preserving parent, or an ActionCallback node, is copied
                // verbatim; all other text is normalized, and the flag tells whether the buffer
                // already ends in a space so runs of spaces are not doubled.
                if (ElementNode.preservesWhitespace(node.parent) || node is ActionCallback) {
                    stringBuilder.append(str)
                } else {
                    Whitespace.appendNormalized(stringBuilder, str, TextLeaf.endsWithSpace(stringBuilder))
                }
            }
            is ElementNode -> {
                // Nothing is added while the buffer is empty, so the output never starts with a
                // space.
                if (stringBuilder.isNotEmpty()) {
                    val tag = node.tag
                    // A block element or br splits words: "a" then a block starting "b" gives "a
                    // b" rather than "ab".
                    if ((tag.isBlock || tag.name.equals("br")) && !TextLeaf.endsWithSpace(stringBuilder)) {
                        stringBuilder.append(' ')
                    }
                }
            }
        }
    }

    /**
     * The delegate must be a ResultState with the WorkSource first and the HttpRequest second.
     */
    override fun create(): WorkItem {
        val resultState = delegate as ResultState
        val source = resultState.first as WorkSource
        val request = resultState.second as HttpRequest
        return WorkItem(source, request)
    }

    // Big-endian: the first byte read is the high byte.
    @Throws(IOException::class)
    override fun readUInt16(): Int {
        val high = q16Byte()
        // Example: bytes 0x12 then 0x34 give 0x1200, and OR with 0x34 yields 0x1234 (4660).
        val shifted = high shl 8
        val low = q16Byte()
        val result = low or shifted
        return result
    }

    /**
     * Each call reads one byte in 0..255 and throws EndOfStreamException at end of stream.
     */
    private fun q16Byte(): Int = readUInt8().toInt()

    override fun getStatics(): StaticsBoundaryInterface {
        return ProxyCaster.cast(StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return ProxyCaster.cast(WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter) as WebkitToCompatConverterBoundaryInterface
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoCalls.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    /**
     * Fills bs from index 0 with up to i bytes, so bs must hold at least i bytes.
     */
    @Throws(IOException::class)
    override fun read(i: Int, bs: ByteArray): Int {
        var j = 0
        var b = 0
        // Keeps reading because a stream may return fewer bytes than asked; for example, with i =
        // 10 and reads of 4 then -1, the loop stops and 4 is returned.
        while (j < i) {
            b = (delegate as InputStream).read(bs, j, i - j)
            if (b == -1) break
            j += b
        }
        // Only throws when end of stream comes before any byte was read; i = 0 skips the loop and
        // returns 0 without reading.
        if (j == 0 && b == -1) throw EndOfStreamException()
        return j
    }

    override fun fetcherFor(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2(delegate as ContentResolver, uri, 0)
    }

    /**
     * Reads the current item from the ViewPager2 passed in, but acts on the holder's pager, and
     * only when that pager's r is true; it reports the action as handled either way.
     */
    override fun perform(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val i = viewPager2.currentItem - 1
        val holder = delegate as PagerHolder
        val pager = holder.pager as ViewPager2
        if (pager.r) {
            pager.c(i)
        }
        return true
    }

    override fun setFlags(i: Int) {
        ContentInfoCalls.setFlags(delegate as ContentInfo.Builder, i)
    }

    /**
     * Completes the pending job with the acknowledge result.
     */
    override fun onAcknowledged(result: AcknowledgeResult) {
        val deferred = delegate as PendingResult<*>
        (deferred as JobBase).completeWith(result)
    }

    override fun supportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Stores the loaded entry in the cache under the ad unit's id; kind 18 expects an AdEntry as
     * the first value, and every other kind expects a RewardedAdEntry.
     */
    override fun onAdLoaded() {
        when (kind) {
            18 -> {
                val triple = delegate as ValueTriple
                val cache = triple.third as AdCache
                (cache.entries as ConcurrentHashMap<Any?, Any?>).put((triple.second as AdUnit).id, triple.first as AdEntry)
            }
            else -> {
                val triple = delegate as ValueTriple
                val cache = triple.third as AdCache
                (cache.entries as ConcurrentHashMap<Any?, Any?>).put((triple.second as AdUnit).id, triple.first as RewardedAdEntry)
            }
        }
    }

    /**
     * An exception takes priority and resumes with failure; with no exception, a cancelled task
     * cancels the continuation, and only a successful one resumes with its result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = delegate as SuspendedCall<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Only the error's message text reaches the mediation callback.
     */
    override fun onInitFailed(error: IronSourceError) {
        (delegate as InitializationCompleteCallback).onInitializationFailed(error.errorMessage)
    }

    override fun onInitSuccess() {
        IronSourceMediationAdapter.a.set(true)
        (delegate as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * The RewardItem is not read; only the session's listener is notified.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (delegate as RewardedAdSession).rewardListener.onUserEarnedReward()
    }

    override fun onLoaded() {
        (delegate as AdLoadListener?)?.onLoaded()
    }

    /**
     * InputStream.read returns 0..255 or -1, so the Short is never negative.
     */
    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (delegate as InputStream).read()
        if (read == -1) throw EndOfStreamException()
        return read.toShort()
    }

    /**
     * The other half of onEnter: on leaving a node, only block elements followed by text can add a
     * space.
     */
    override fun onExit(node: DomNode, i: Int) {
        if (node is ElementNode) {
            val tag = node.tag
            // On leaving a block element whose next sibling is a text leaf, one space separates it
            // from the text that follows, unless one is already there.
            if (tag.isBlock && node.nextSibling() is TextLeaf && !TextLeaf.endsWithSpace(delegate as StringBuilder)) {
                (delegate as StringBuilder).append(' ')
            }
        }
    }

    override fun fetcherFor(manager: AssetManager, s: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.j(manager, s, 0)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    /**
     * A negative count skips nothing and returns 0.
     */
    @Throws(IOException::class)
    override fun skip(l: Long): Long {
        if (l < 0) return 0
        var l2 = l
        // When skip makes no progress, reading one byte tells end of stream from a stall: -1 stops
        // the loop, and any other byte counts as one skipped.
        while (l2 > 0) {
            val skip = (delegate as InputStream).skip(l2)
            if (skip > 0) {
                l2 -= skip
            } else if ((delegate as InputStream).read() == -1) {
                break
            } else {
                l2--
            }
        }
        // The number of bytes actually skipped; for example, l = 5 with skips of 3 then end of
        // stream returns 3.
        return l - l2
    }

    @Throws(JSONException::class)
    override fun then(o: Void?): Task<Any?> {
        val loader = delegate as SettingsLoader
        val client = loader.client as SettingsClient
        val request = loader.request as SettingsRequest
        val url = client.url as String
        var json: JSONObject?
        try {
            val params = SettingsClient.queryParams(request)
            val httpRequest = HttpRequest(params, url)
            val headers = httpRequest.headers as HashMap<String, String>
            // Fixed request headers are added before applyHeaders adds the request-specific ones.
            headers.put("User-Agent", "Crashlytics Android SDK/19.0.1")
            headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa")
            SettingsClient.applyHeaders(httpRequest, request)
            // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so each message is built only when
            // that level is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Requesting settings from $url", null)
            }
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings query params were: $params", null)
            }
            json = client.parseResponse(httpRequest.execute())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            json = null
        }
        if (json != null) {
            val settingsData = (loader.parser as PlatformAdapter).parseSettings(json)
            val expiresAt = settingsData.expiresAt
            val cache = loader.cacheFile as Holder
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            var writer: FileWriter? = null
            try {
                // The expiry is written into the JSON before caching, so the cache file keeps it;
                // a failure to write is logged and does not stop the steps after it.
                json.put("expires_at", expiresAt)
                writer = FileWriter(cache.value as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e2)
            } finally {
                // Closing happens in finally even if the writer was never opened.
                Closeables.closeQuietly(writer, "Failed to close settings writer.")
            }
            SettingsLoader.logSettings("Loaded settings: ", json)
            val sharedPrefs = (loader.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0)
            // Stores the request's instance id in shared preferences; apply() writes it in the
            // background.
            sharedPrefs.edit().putString("existing_instance_identifier", request.instanceId).apply()
            (loader.settings as AtomicReference<Any?>).set(settingsData)

            // trySetResult does not throw if the task already has a result, so later refreshes
            // only update the AtomicReference.
            val taskCompletionSource = (loader.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>
            taskCompletionSource.trySetResult(settingsData)
        }
        return Tasks.forResult(null)
    }

    /**
     * Writes o as JSON with the delegate's four encoder settings.
     */
    fun serialize(o: Any?): String {
        val sw = StringWriter()
        try {
            val d = delegate as EncoderConfig
            val json = JsonValueWriter(sw, d.first, d.second, d.third, d.fourth)
            json.add(o)
            json.finish()
            json.writer.flush()
        } catch (e: IOException) { }
        return sw.toString()
    }

    /**
     * Always null for every id; getFallbackRenderer below does the same.
     */
    fun getSessionOrNull(int: Int): NodeInfo? = null

    fun getFallbackRenderer(int: Int): NodeInfo? = null

    /**
     * Always returns false.
     */
    fun handleTransact(p: Int, dataDir: Int, serialVersionUID: Bundle): Boolean = false

    /**
     * Synchronized because ArrayDeque is not thread-safe and several threads may return entries.
     */
    @Synchronized
    fun recycle(entry: PooledEntry) {
        // The fields are cleared before pooling so a pooled entry does not keep its old values.
        entry.first = null
        entry.second = null
        (delegate as ArrayDeque<PooledEntry>).offer(entry)
    }

    /**
     * Element 0 of the zzai delegate must be a CancellableTask.
     */
    fun getFirstValue(): String = ((delegate as zzai<*>)[0] as CancellableTask).value()
}
