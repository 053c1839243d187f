/*
 * Implements many callback interfaces on one class whose behavior partly depends on kind, and its
 * companion holds unrelated static helpers. The main logic is a character encoder. encodeStream
 * reads characters from an EncodingStream, encodeChar turns each one into small values in a shared
 * buffer, encodeTriplet packs every three values into two codewords, and finishEncoding flushes
 * the rest and resets newEncoding to 0. encodeTriplet may only run while the buffer holds at least
 * three values. The companion also sends stored crash reports and builds back stack entries with
 * random ids.
 */
package app.crashreport

import loader.ComponentRegistry
import loader.FetcherAdapter
import loader.StreamLoader
import loader.StreamLoaderFactory
import loader.StreamSource
import com.facebook.internal.E_2
import com.google.android.gms.internal.mlkit_vision_text_common.zzse
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.play_billing.zzhe
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.m_2
import java.io.File
import java.io.InputStream
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import navigation.NavBackStackEntry
import navigation.NavBackStackEntry2
import navigation.AdViewModel
import crash.CrashFileComparator
import crash.CrashFileFilter
import history.HistoryConversationFragmentHelper
import app.download.ViewModelFactoryHelper
import report.CrashReportEntry
import upload.CrashUploadCallback
import encoder.EncodingStream
import encoding.EncodingBuffer
import encoding.Encoder
import provider.Provider
import diskcache.FileCache
import instance.InstanceFactory
import handler.Handler
import mapping.Mapper
import com.facebook.d_2
import failure.FailureHandler
import collection.CollectionFactory
import listener.Listener
import addialog.AdDialogRequest
import cache.CacheKey
import holder.DefaultHolder
import settings.SettingsWrapper
import failure.UndeclaredThrowable

/**
 * Only createCollection reads kind, so two managers differ only in the collection they create.
 */
open class CrashReportManager(@JvmField val kind: Int) : Encoder, Handler, d_2, Mapper, FileCache,
    Continuation<Any?, Any?>, SuccessContinuation<Void?, Boolean>, zzu,
    Provider, CollectionFactory, InstanceFactory, StreamLoaderFactory,
    Listener, FailureHandler {
    /**
     * Returns null for every key, so callers never get a cached file from this manager.
     */
    override fun resolveFile(key: CacheKey): File? {
        return null
    }

    override fun handleRequest(
        cacheKey: CacheKey,
        request: AdDialogRequest
    ) {

    }

    override fun buildLoader(registry: ComponentRegistry): StreamLoader {
        // Asks the registry for a loader from StreamSource to InputStream, then wraps it in a
        // FetcherAdapter with mode 1.
        return registry.build(StreamSource::class.java, InputStream::class.java).let {
             FetcherAdapter(it, 1)
        }
    }

    override fun createCollection(): Any {
        // A kind of 21 gives a sorted TreeSet; any other kind gives a ConcurrentHashMap.
        return when (kind) {
            21 -> TreeSet<Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun apply(input: Any): Any {
        // Throws ClassCastException when the input is not a zzhe.
        return (input as zzhe).zzc()
    }

    override fun throwUnchecked(e: UndeclaredThrowable): Any {
        // Rethrows the given throwable, so this never returns normally.
        throw e
    }

    override fun newDefaultInstance(): Any {
        return DefaultHolder()
    }

    override fun zza(settingsData: Any): Any {
        // The cast fails with ClassCastException for any other type, and zzb and zza run before
        // the data is wrapped.
        val data = settingsData as zzse
        data.zzb()
        data.zza()
        return SettingsWrapper(data)
    }

    override fun then(result: Void?): Task<Boolean> {
        // Ignores its input and returns an already completed task holding true.
        return Tasks.forResult(true)
    }

    override fun then(task: Task<Any?>): Any? {
        // Failures are only logged, and the result is null whether or not the task succeeded.
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.",
                task.exception
            )
        }
        return null
    }

    companion object {
        /**
         * Loads the stored crash reports, keeps the valid ones, sorts them
         * and sends at most five of them.
         */
        @JvmStatic
        fun sendCrashReports() {
            // Returns at once, without reading the directory, whenever E_2.B() is true.
            if (E_2.B()) return

            val directoryCrashReport = HistoryConversationFragmentHelper.getReportsDirectory()
            // A missing directory gives an empty array, so an empty JSONArray is still sent.
            val listCrashReportFiles = directoryCrashReport?.listFiles(CrashFileFilter(2)) ?: emptyArray()

            val listCrashReportEntry = listCrashReportFiles.map {
                ViewModelFactoryHelper.createReportFromFile(it)
            }.filter {
                it.isValid()
            }

            val listCrashReportFilesSorted: List<CrashReportEntry> = listCrashReportEntry
                .sortedWith(CrashFileComparator(4))

            val jsonArray = JSONArray()
            for (i in 0 until minOf(listCrashReportFilesSorted.size, 5)) {
                jsonArray.put(listCrashReportFilesSorted[i])
            }
            // The callback gets the whole sorted list, including any entries beyond the five that
            // were sent.
            HistoryConversationFragmentHelper.sendReports("crash_reports", jsonArray, CrashUploadCallback(listCrashReportFilesSorted, 1))
        }

        /**
         * Creates a new [NavBackStackEntry2] with a random unique id.
         *
         * @param context The [Context]
         * @param destination The destination that this entry represents.
         * @param arguments The arguments to be passed to the destination.
         * @param hostLifecycleState The state of the host's lifecycle.
         * @param viewModel The [AdViewModel] instance to use for this entry.
         * @return A new instance of [NavBackStackEntry2].
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavBackStackEntry,
            arguments: Bundle?,
            hostLifecycleState: m_2,
            viewModel: AdViewModel?
        ): NavBackStackEntry2 {
            return NavBackStackEntry2(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModel,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        fun encodeTriplet(stream: EncodingStream, buffer: StringBuilder) {
            // Combines three buffer values as a*1600 + b*40 + c + 1. For example, values 4, 14 and
            // 3 give 6400 + 560 + 3 + 1 = 6964, which is written as chars 27 (6964 / 256) and 52
            // (6964 % 256).
            val codeword: Int =
                buffer[0].code * 1600 + buffer[1].code * 40 + buffer[2].code + 1
            val c1 = (codeword / 256).toChar()
            val c2 = (codeword % 256).toChar()
            (stream.codewords as StringBuilder).append("$c1$c2")
            // Drops the three consumed values, so callers can loop while the buffer length is at
            // least 3.
            buffer.delete(0, 3)
        }

        @JvmField
        var instance: CrashReportManager? = null
    }

    override fun encodeStream(stream: EncodingStream) {
        val buffer = StringBuilder()

        while (stream.hasMoreCharacters()) {

            val c = stream.currentChar()
            stream.pos++

            var newMode: Int = encodeChar(c, buffer)

            val pos = stream.pos
            // Each full triplet becomes two codewords, so a buffer of 7 values counts as 2
            // triplets, which is 4 codewords.
            val minPos = (buffer.length / 3) shl 1
            val oldMinPos = (stream.codewords as StringBuilder).length + minPos
            stream.updateSymbolInfo(oldMinPos)

            // This is the capacity left after the written codewords plus the pending triplets.
            val endOfInput: Int = (stream.symbolInfo as EncodingBuffer).dataCapacity - oldMinPos

            if (!stream.hasMoreCharacters()) {
                val restBuffer = StringBuilder()
                // With two leftover values, the last character is taken back unless exactly two
                // codewords of capacity remain.
                if (buffer.length % 3 == 2 && (endOfInput < 2 || endOfInput > 2)) {
                    newMode = backtrackOneCharacter(stream, buffer, restBuffer, newMode)
                }

                // With one leftover value, characters keep being taken back unless the last mode
                // was at most 3 and exactly one codeword is left.
                while (buffer.length % 3 == 1 && (newMode <= 3 && endOfInput != 1 || newMode > 3)) {
                    newMode = backtrackOneCharacter(stream, buffer, restBuffer, newMode)
                }
                break
            }

            // The switch check runs only on a triplet boundary, so no partly filled triplet is
            // left behind.
            if (buffer.length % 3 == 0) {
                val constant =
                    com.facebook.appevents.m_2.o(stream.message, pos, getVersion())
                // If o returns something other than getVersion() for the message from pos, the
                // loop stops with newEncoding set to 0.
                if (constant != getVersion()) {
                    stream.newEncoding = 0
                    break
                }
            }
        }

        finishEncoding(stream, buffer)
    }

    override fun c(): String {
        return "ig_refresh_token"
    }

    override fun h(): String {
        return "refresh_access_token"
    }

    open fun encodeChar(c: Char, buffer: StringBuilder): Int {
        // Returns how many values were appended. Space, digits and capitals take one value ('0'
        // gives 48 - 44 = 4, 'A' gives 65 - 51 = 14), and the other ranges take a prefix value 0,
        // 1 or 2 plus an offset value.
        if (c == ' ') {
            buffer.append(3.toChar())
            return 1
        }

        val isNumericChar = c >= '0' && c <= '9'

        if (isNumericChar) {
            buffer.append((c.code - 44).toChar())
            return 1
        }

        if (c >= 'A' && c <= 'Z') {
            buffer.append((c.code - 51).toChar())
            return 1
        }

        if (c < ' ') {
            buffer.append(0.toChar())
            buffer.append(c)
            return 2
        }

        if (c >= '!' && c <= '/') {
            buffer.append(1.toChar())
            buffer.append((c.code - 33).toChar())
            return 2
        }

        if (c >= ':' && c <= '@') {
            buffer.append(1.toChar())
            buffer.append((c.code - 43).toChar())
            return 2
        }

        if (c >= '[' && c <= '_') {
            buffer.append(1.toChar())
            buffer.append((c.code - 69).toChar())
            return 2
        }

        if (c >= '`' && c <= 127.toChar()) {
            buffer.append(2.toChar())
            buffer.append((c.code - 96).toChar())
            return 2
        }

        // Characters above 127 get the values 1 and 30, then the char minus 128 is encoded
        // recursively. For example, 'A' + 128 gives 1, 30, 14 and a return of 3.
        buffer.append(1.toChar())
        buffer.append(30.toChar())
        return 2 + encodeChar((c.code - 128).toChar(), buffer)
    }

    open fun getVersion(): Int {
        return 1
    }

    // Helper method to back-track one character if needed; returns the size of the re-encoded character
    private fun backtrackOneCharacter(
        stream: EncodingStream, buffer: StringBuilder, restBuffer: StringBuilder, count: Int
    ): Int {
        // Count is the number of values the last encodeChar appended, so this index marks where
        // that character's values begin.
        val lastCharSize =
            buffer.length - count
        buffer.delete(lastCharSize, buffer.length)
        // Steps the stream back onto the removed character so it is read again later, and clears
        // symbolInfo so it is recomputed.
        stream.pos--
        val c = stream.currentChar()
        stream.symbolInfo = null
        // The character is encoded into restBuffer only to learn its size; the main buffer keeps
        // it out.
        return this.encodeChar(c, restBuffer)
    }

    /**
     * Writes the buffered values as codeword pairs and closes the encoding.
     *
     * @param context The [EncodingStream] object to encode the data
     * @param buffer The buffer to contain the encoded data
     */
    open fun finishEncoding(context: EncodingStream, buffer: StringBuilder) {
        val pos: Int = (buffer.length / 3) shl 1
        // Despite its name, this is the number of leftover values (0, 1 or 2), while count is the
        // remaining codeword capacity.
        val endOfInput: Int = buffer.length % 3
        val total = (context.codewords as StringBuilder).length + pos
        context.updateSymbolInfo(total)
        val count: Int = (context.symbolInfo as EncodingBuffer).dataCapacity - total
        if (endOfInput == 2) {
            // Adding a zero value completes a triplet. For example, 5 values become 6, which flush
            // as two triplets.
            buffer.append(
                0.toChar()
            ) // Pad the last triplet
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else if (count == 1 && endOfInput == 1) {
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
            // The single leftover value is not written, so pos moves back and that character is
            // read again.
            context.pos--
        } else if (endOfInput == 0) {
            while (buffer.length >= 3) {
                encodeTriplet(context, buffer)
            }
            if (count > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else {
            // This is reached with one leftover value whenever the remaining capacity is not
            // exactly 1.
            throw IllegalStateException(
                "Unexpected case. Please report!"
            )
        }
        // Every path that does not throw ends with newEncoding reset to 0.
        context.newEncoding = 0
    }
}
