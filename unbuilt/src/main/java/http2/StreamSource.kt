package http2

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout

/** A source that reads the incoming data of a stream. */
internal class StreamSource(
  internal val stream: Http2Stream,
  internal val maxByteCount: Long,
  internal var finished: Boolean,
) : Source {
  internal val receiveBuffer = Buffer()

  /** Data waiting to be returned to callers of read. All access is guarded by [stream]. */
  internal val readBuffer = Buffer()

  /** True if the caller has closed this stream. */
  internal var closed = false

  @Throws(IOException::class)
  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    while (true) {
      // -1 means nothing was read on this pass.
      var toReadBeforeClose = -1L
      var tryAgain = false
      var errorException: IOException? = null
      synchronized(stream) {
        stream.readTimeout.enter()
        try {
          errorException =
            if (stream.errorCode != null && !finished) {
              // There is a stream error: it is thrown once no buffered data remains.
              stream.errorException ?: StreamResetException(checkNotNull(stream.errorCode))
            } else {
              null
            }

          if (closed) throw IOException("stream closed")

          // Start by reading from the read buffer, if possible.
          if (readBuffer.size > 0L) {
            toReadBeforeClose = readBuffer.read(sink, minOf(byteCount, readBuffer.size))
            stream.readBytesTotal += toReadBeforeClose
            val unacknowledgedBytesRead = stream.readBytesTotal - stream.readBytesAcknowledged
            // A window update is sent once unacknowledged bytes reach half the initial window. For
            // example, a window of 65535 triggers it at 32767 bytes. No update is sent after an
            // error.
            if (errorException == null &&
              unacknowledgedBytesRead >=
              stream.connection.okHttpSettings.initialWindowSize / 2
            ) {
              stream.connection.writeWindowUpdateLater(stream.id, unacknowledgedBytesRead)
              stream.readBytesAcknowledged = stream.readBytesTotal
            }
            return@synchronized
          }

          // Nothing to read. Wait until the peer sends more data.
          if (!finished &&
            errorException == null
          ) {
            stream.waitForIo()
            tryAgain = true
          }
        } finally {
          stream.readTimeout.exitAndThrowIfTimedOut()
        }
      }

      // After waitForIo the lock is released and the read timeout is checked, then every condition
      // is tested again.
      if (tryAgain) continue

      if (toReadBeforeClose != -1L) {
        stream.connection.updateConnectionFlowControl(toReadBeforeClose)
        return toReadBeforeClose
      }

      errorException?.let { throw it }

      return -1L
    }
  }

  override fun timeout(): Timeout = stream.readTimeout

  @Throws(IOException::class)
  override fun close() {
    val bytesDiscarded: Long
    synchronized(stream) {
      closed = true
      bytesDiscarded = readBuffer.size
      readBuffer.clear()
      (stream as Object).notifyAll()
    }

    if (bytesDiscarded > 0L) {
      // Discarded bytes are credited back to the connection window, so unread data does not keep
      // using it.
      stream.connection.updateConnectionFlowControl(bytesDiscarded)
    }
    stream.cancelStreamIfNecessary()
  }
}
