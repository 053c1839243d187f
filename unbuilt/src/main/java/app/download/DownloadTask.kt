/*
 * Downloads a URL into a file on an AsyncTask and passes the file to the listener when the copy
 * completes. doInBackground delegates to download, and onPostExecute reports only a true result.
 * All three methods do nothing when CrashGuard.isCrashing reports this task, and they hand thrown
 * errors to CrashGuard.handleThrowable.
 */
package app.download

import android.os.AsyncTask
import guard.CrashGuard
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class DownloadTask(
    val uriStr: String,
    val destFile: File,
    val onSuccess: DownloadListener
) : AsyncTask<String?, Void?, Boolean>() {

    fun download(vararg args: String?): Boolean? {
        if (CrashGuard.isCrashing(this)) return null
        return try {
            try {
                val u = URL(uriStr)
                // Content length comes from a separate connection; -1 means the length is unknown,
                // and the loop then reads until the stream ends.
                val contentLength = u.openConnection().contentLength
                val dis = DataInputStream(u.openStream())
                val fos = DataOutputStream(FileOutputStream(destFile))
                try {
                    val buffer = ByteArray(8192)
                    var total = 0L
                    while (contentLength < 0 || total < contentLength) {
                        val toRead = if (contentLength < 0) {
                            buffer.size
                        } else {
                            // Reads no more than the bytes still expected; for example, a
                            // 10000-byte body is read as 8192 bytes and then 1808.
                            minOf(buffer.size.toLong(), contentLength - total).toInt()
                        }
                        val n = dis.read(buffer, 0, toRead)
                        if (n < 0) break
                        fos.write(buffer, 0, n)
                        total += n
                    }
                    fos.flush()
                    // Success requires the full declared length. A stream that ends early returns
                    // false, and any I/O exception also yields false.
                    contentLength < 0 || total == contentLength.toLong()
                } finally {
                    fos.close()
                    dis.close()
                }
            } catch (e: Exception) {
                false
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            null
        }
    }

    override fun doInBackground(vararg arg: String?): Boolean? {
        if (CrashGuard.isCrashing(this)) return null
        return try {
            download(*arg)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            null
        }
    }

    override fun onPostExecute(result: Boolean?) {
        if (CrashGuard.isCrashing(this)) return
        try {
            if (result!!) onSuccess.onDownloaded(destFile)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }
}
