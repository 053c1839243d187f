/*
 * Gathers callbacks for several unrelated SDK interfaces in one class: ad-load logging, component
 * registrar rewriting, media source setup, text-recognition result mapping, a codeword encoder,
 * profile parsing and video preload registration. Most methods work only on their arguments. The
 * others reach shared static state, namely the tracker in com.facebook.e_2.g, the map x_2.d and
 * the loaders in PreloaderRegistry, and each of these is touched under a lock. The constructor's
 * variant only changes which container createContainer builds. The vision pipeline callbacks
 * return fixed handles or the default serialized PipelineResult and keep no state.
 */
package app.sdk.bridge

import A1.SharedCache

import A5.RecognizedText

import B2.TracingFactory

import B4.VideoCacheServer

import E3.PipelineResult

import F.EncodingState

import I8.AdLoadListener

import O1.SymbolEncoder

import P5.MediaSourceAdapter

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import c2.ListRecycler

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.Profile
import com.facebook.appevents.m_2
import com.facebook.internal.D_2
import com.facebook.internal.x_2
import com.facebook.l_2
import com.google.android.gms.internal.mlkit_vision_text_common.zzsk
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.firebase.components.ComponentRegistrar

import f2.PreloadCallback
import f2.PreloadHandler

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList

import kotlin.coroutines.f_2

import l5.ObjectFactory
import l5.ToggleState

import o2.PreloaderRegistry
import o2.VideoPreloader

import org.json.JSONObject

import r8.CacheServerHolder

import t4.ComponentSpec
import t4.RegistrarProcessor

import u1.HttpResponse

class SdkCallbackBridge(
    @JvmField val variant: Int
) : zzu, AdLoadListener,
    SymbolEncoder, MediaSourceAdapter, f_2, ListRecycler,
    D_2, com.google.android.libraries.vision.visionkit.pipeline.alt.a_2, RegistrarProcessor, ObjectFactory, PreloadHandler {

    companion object Companion {

        @JvmField
        var sharedInstance: SdkCallbackBridge? = null

        @JvmField
        var lastInstance: SdkCallbackBridge? = null

        /**
         * Sends a plain GET and opens the connection before wrapping it, so a failure to connect
         * surfaces here as an IOException instead of inside HttpResponse.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openHttpConnection(url: String): HttpResponse {
            val urlObj = URL(url)
            val connection = urlObj.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpResponse(connection)
        }

        @JvmStatic
        fun createLinePath(sx: Float, sy: Float, ex: Float, ey: Float): Path {
            val path = Path()
            path.moveTo(sx, sy)
            path.lineTo(ex, ey)
            return path
        }

        @JvmStatic
        fun logMessage(behavior: LoggingBehavior, tag: String, msg: String) {
            logMessageInternal(behavior, tag, msg)
        }

        @JvmStatic
        fun logFormattedMessage(
            behavior: LoggingBehavior,
            tag: String,
            msg: String,
            vararg extras: Any?
        ) {
            FacebookSdk.isLoggingBehaviorEnabled(behavior)
        }

        @JvmStatic
        fun logMessageInternal(behavior: LoggingBehavior, tag: String, msg: String) {
            FacebookSdk.isLoggingBehaviorEnabled(behavior)
        }
    }

    override fun onLoadComplete() {
        // Both load outcomes are only logged under the CHECKRESUMEAPP tag; no other state changes.
        Log.d("CHECKRESUMEAPP", "onLoadDone: load done")
    }

    override fun onLoadFailed(error: String) {
        Log.d("CHECKRESUMEAPP", "onLoadDone: load failed $error")
    }

    /**
     * Keeps the registrar's component order. A named component is replaced by a copy that differs
     * only in its factory, and an unnamed component is passed through as it is.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Any?> {
        val list = ArrayList<Any?>()
        for (component in registrar.components as List<ComponentSpec>) {
            var result = component
            val name = component.name
            if (name != null) {
                // Rebuild the named component around a wrapping factory.
                val factory = TracingFactory(name, component, 15)
                result = ComponentSpec(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            list.add(result)
        }
        return list
    }

    /**
     * The context must be an AssetFileDescriptor or the cast throws; passing its offset and length
     * limits the extractor to that slice of the underlying file, which matters when several assets
     * share one file.
     */
    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, context: Any?) {
        val ctx = context as AssetFileDescriptor
        extractor.setDataSource(ctx.fileDescriptor, ctx.startOffset, ctx.length)
    }

    override fun close(pipeline: Long, frameManager: Long, releaseCallback: Long, resultsCallback: Long) {}

    /**
     * Variant 21 yields an empty ArrayList, the kind clearList can empty; every other variant
     * yields ToggleState(true).
     */
    override fun createContainer(): Any {
        return when (variant) {
            21 -> ArrayList<Any>()
            else -> ToggleState(true)
        }
    }

    /**
     * An argument that is not a MutableList throws a ClassCastException.
     */
    override fun clearList(list: Any) {
        (list as MutableList<*>).clear()
    }

    /**
     * The result must be a zzsk; its zzd, zzc and zze values fill the first three RecognizedText
     * fields, and the fourth is an empty string.
     */
    override fun zza(result: Any?): Any? {
        val element = result as zzsk
        val text = RecognizedText(
            element.zzd(),
            element.zzc(),
            element.zze(),
            ""
        )
        element.zzb()
        element.zza()
        return text
    }

    /**
     * Double-checked creation of the shared tracker: the unlocked read serves the common case, and
     * the second read under the lock stops two threads from both building one.
     */
    fun getProfileTracker(): com.facebook.e_2 {
        val current = com.facebook.e_2.g
        if (current == null) {
            synchronized(this) {
                var manager = com.facebook.e_2.g
                if (manager == null) {
                    val broadcastManager = LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext())
                    // Built on the application's LocalBroadcastManager and stored back into the
                    // static field, so later calls return this same object.
                    manager = com.facebook.e_2(broadcastManager, SharedCache(24))
                    com.facebook.e_2.g = manager
                }
                return manager
            }
        }
        return current
    }

    /**
     * Consumes one step of the message from state.pos and writes one or two codewords. A pair of
     * leading characters accepted by m_2.k becomes one codeword. A nonzero mode from m_2.o writes
     * a latch codeword and sets newEncoding. A character accepted by m_2.l becomes 235 followed by
     * its code minus 127, and any other character becomes its code plus 1.
     */
    override fun encodeData(state: EncodingState) {
        var ptr = state.pos
        val message = state.message
        val msgLen = message.length
        var digitCount: Int

        // Counts the consecutive characters from pos that pass m_2.k, stopping at the first
        // failure or at the end of the message; for "12A" the count reaches 2.
        if (ptr < msgLen) {
            var ch = message[ptr]
            digitCount = 0
            while (m_2.k(ch) && ptr < msgLen) {
                digitCount++
                if (++ptr < msgLen) {
                    ch = message[ptr]
                }
            }
        } else {
            digitCount = 0
        }

        // Two leading digits are packed into a single codeword.
        if (digitCount >= 2) {
            var digit1 = message[state.pos].code
            var digit2 = message[state.pos + 1].code
            if (!m_2.k(digit1.toChar()) || !m_2.k(digit2.toChar())) {
                throw IllegalArgumentException("not digits: ${digit1.toChar()}${digit2.toChar()}")
            }
            // For input "42" the codes 52 and 50 become 4 and 2 after subtracting 48, and the
            // codeword is 2 + 4 * 10 + 130 = 172.
            digit1 -= 48
            digit2 -= 48
            state.writeCodeword((digit2 + digit1 * 10 + 130).toChar())
            // Both characters are consumed, and returning here skips the mode check for this step.
            state.pos += 2
            return
        }

        val currentChar = state.getCurrentChar().code
        // A result of 0 keeps the current mode; 1 to 5 each have their own codeword, and any other
        // value throws.
        val nextMode = m_2.o(message, state.pos, 0)

        // Switching to another mode writes that mode's latch codeword.
        if (nextMode != 0) {
            when (nextMode) {
                1 -> {
                    state.writeCodeword(230.toChar())
                    state.newEncoding = 1
                }
                2 -> {
                    state.writeCodeword(239.toChar())
                    state.newEncoding = 2
                }
                3 -> {
                    state.writeCodeword(238.toChar())
                    state.newEncoding = 3
                }
                4 -> {
                    state.writeCodeword(240.toChar())
                    state.newEncoding = 4
                }
                5 -> {
                    state.writeCodeword(231.toChar())
                    state.newEncoding = 5
                }
                else -> {
                    throw IllegalStateException("Illegal mode: $nextMode")
                }
            }
            // pos is not advanced, so the character at pos is still unconsumed after the latch
            // codeword.
            return
        }

        // For a character with code 200 accepted by m_2.l, this writes 235 and then 73.
        if (m_2.l(currentChar.toChar())) {
            state.writeCodeword(235.toChar())
            state.writeCodeword((currentChar - 127).toChar())
            state.pos++
            return
        }
        // Otherwise the codeword is the code plus one, so 'A' (65) becomes 66.
        state.writeCodeword((currentChar + 1).toChar())
        state.pos++
    }

    /**
     * Maps the token to a fixed replacement string in x_2.d; the inner lock is on the same object
     * and simply re-enters it.
     */
    fun removeAccessToken(token: String) {
        synchronized(this) {
            FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
            synchronized(this) {
                x_2.d.put(token, "ACCESS_TOKEN_REMOVED")
            }
        }
    }

    fun registerCacheEntry(context: Context, entity: com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2?, callback: PreloadCallback?) {
        // The lock is on the PreloaderRegistry class, so callers on this path share one critical
        // section around loaders. A second call with the same entity.cl() key reuses the existing
        // VideoPreloader and only adds its callback, so callbacks build up per key.
        synchronized(PreloaderRegistry::class.java) {
            // A null entity registers nothing, but the cache server below is still refreshed.
            if (entity != null) {
                val loaders = PreloaderRegistry.loaders
                var preloader = loaders[entity.cl()] as VideoPreloader?
                if (preloader == null) {
                    preloader = VideoPreloader(context, entity)
                    loaders[entity.cl()] = preloader
                    entity.vCE()
                    entity.cl()
                }
                preloader.addCallback(callback)
                entity.vCE()
                entity.cl()
            }
        }
        // Runs after the registry lock is released and does nothing when CacheServerHolder has no
        // server.
        val server = CacheServerHolder.server
        if (server != null) {
            (server as VideoCacheServer).refresh()
        }
    }

    /**
     * A null response is the only case that stops early, with a warning. Fields are read with
     * optString, which gives an empty string for a missing key, except profile_picture, whose null
     * fallback turns a missing picture into a null Uri.
     */
    override fun f(response: JSONObject?) {
        val userId = if (response != null) response.optString("id") else null
        if (response == null || userId == null) {
            Log.w("E", "No user ID returned on Me request")
            return
        }

        val optionalProfileUri = response.optString("link")
        val pictureUrl = response.optString("profile_picture", null)

        val profile = Profile(
            userId,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            if (optionalProfileUri != null) Uri.parse(optionalProfileUri) else null,
            if (pictureUrl != null) Uri.parse(pictureUrl) else null
        )

        com.facebook.F_2.d.r().a(profile, true)
    }

    override fun start(pipeline: Long) {}

    override fun waitUntilIdle(pipeline: Long) {}

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, context: Any?) {
        val ctx = context as AssetFileDescriptor
        retriever.setDataSource(ctx.fileDescriptor, ctx.startOffset, ctx.length)
    }

    override fun zba() {}

    /**
     * Ignores its arguments and returns the handle 1, like the other initialize methods below.
     */
    override fun initialize(config: ByteArray?, releaseCallback: Long, resultsCallback: Long, frameManager: Long, options: Long): Long {
        return 1L
    }

    override fun initializeFrameManager(): Long {
        return 1L
    }

    override fun initializeFrameBufferReleaseCallback(frameManager: Long): Long {
        return 1L
    }

    override fun initializeResultsCallback(): Long {
        return 1L
    }

    override fun stop(pipeline: Long): Boolean {
        return true
    }

    override fun process(
        pipeline: Long, frameManager: Long, timestamp: Long, data: ByteArray?, w: Int, h: Int, rotation: Int, format: Int
    ): ByteArray {
        // Every frame, whatever its data or size, yields the bytes of the default PipelineResult,
        // and processBitmap and processYuvFrame do the same.
        return PipelineResult.getDefaultInstance().toByteArray()
    }

    override fun processBitmap(pipeline: Long, timestamp: Long, bitmap: Bitmap?, width: Int, height: Int, rotation: Int, format: Int): ByteArray {
        return PipelineResult.getDefaultInstance().toByteArray()
    }

    override fun processYuvFrame(
        pipeline: Long, timestamp: Long, yBuffer: ByteBuffer?, uBuffer: ByteBuffer?, vBuffer: ByteBuffer?,
        width: Int, height: Int, yRowStride: Int, uvRowStride: Int, uvPixelStride: Int, rotation: Int
    ): ByteArray {
        return PipelineResult.getDefaultInstance().toByteArray()
    }

    override fun k(error: l_2?) {
        Log.e("E", "Got unexpected exception: $error")
    }

}
