/*
 * Runs one of two background jobs chosen by taskType, with the five constructor arguments cast to
 * the types that job needs. Type 0 downloads a JSON object from a URL and stores the string found
 * under the given key id in a shared result holder. It then signals a condition, so a thread
 * waiting on the same lock can resume; fetchPublicKeyById builds the task this way and waits for
 * that signal. Any other type passes all five arguments unchanged to n_2.a.
 */
package app.util

import a7.F_2
import android.util.Log
import com.facebook.appevents.m_2
import com.vungle.ads.internal.downloader.r_2
import com.vungle.ads.internal.executor.l_2
import com.vungle.ads.internal.load.n_2
import com.vungle.ads.internal.util.u_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.G_2
import org.json.JSONObject

/**
 * The arguments are untyped and their meaning depends on taskType, so a mismatch between the two
 * fails with ClassCastException as soon as run casts them.
 */
class KeyFetchTask(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val taskType: Int
) : Runnable {

    override fun run() {
        // Only 0 selects the key download; every other value, negatives included, takes the else
        // branch.
        when (taskType) {
            0 -> {
                // Fetch the public key for the key id, then wake the waiting caller
                val content: String
                val url = firstArg as URL
                val keyResult = secondArg as G_2
                val keyId = thirdArg as String
                val lock = fourthArg as ReentrantLock
                val condition = fifthArg as Condition
                // No request is sent here; the connection is made when its input stream is first
                // read below.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    try {
                        val inputStream = connection.inputStream
                        val reader: Reader = InputStreamReader(inputStream, Charsets.UTF_8)
                        // Buffer the reader unless it already is buffered
                        content = if (reader is BufferedReader) {
                            m_2.t(reader)
                        } else {
                            m_2.t(BufferedReader(reader, 8 * 1024))
                        }
                        connection.inputStream.close()
                        // The result holder is written only when reading and parsing succeed; on
                        // any exception it keeps whatever value the caller gave it.
                        keyResult.a = JSONObject(content).optString(keyId)
                    } catch (e: Exception) {
                        val message = e.message
                        Log.d(TAG, message ?: "Error getting public key")
                    }
                } finally {
                    connection.disconnect()
                    // Signalling a Condition requires holding its lock; the waiting thread is
                    // woken whether or not the download succeeded, rather than blocking until its
                    // timeout.
                    lock.lock()
                    try {
                        condition.signal()
                    } catch (t: Throwable) {
                        lock.unlock()
                        throw t
                    }
                    lock.unlock()
                }
            }
            else -> {
                // The first three arguments are cast inline, and the last two are named, before
                // all five go to n_2.a.
                val downloader = fourthArg as r_2
                val optimizationStatus = fifthArg as l_2
                n_2.a(
                    firstArg as com.vungle.ads.internal.load.l_2,
                    secondArg as F_2,
                    thirdArg as u_2,
                    downloader,
                    optimizationStatus
                )
            }
        }
    }
}
