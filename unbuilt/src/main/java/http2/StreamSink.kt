/*
 * Buffers bytes written to an HTTP/2 stream and sends them to the connection as data frames, each
 * limited to the stream's remaining write window. write sends frames while 16384 or more bytes are
 * buffered, flush sends all of them, and close sends the rest with the finish flag on the last
 * frame. The window counters and closed change only while holding the stream's monitor.
 */
package http2

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

internal class StreamSink(
  internal val stream: Http2Stream,
  internal val outFinished: Boolean,
) : Sink {
  internal val buffer = Buffer()
  internal var closed: Boolean = false

  /**
   * Blocks until window space opens, reserves it under the lock, then writes outside the lock. For
   * example, a maximum of 65535, a total of 60000 and 10000 bytes buffered send 5535 bytes,
   * unfinished even if the finish flag was requested.
   */
  @Throws(IOException::class)
  internal fun emitFrame(outFinishedOnLastFrame: Boolean) {
    val toWrite: Long
    val outFinished: Boolean
    synchronized(stream) {
      stream.writeTimeout.enter()
      try {
        while (stream.writeBytesTotal >= stream.writeBytesMaximum &&
          !this.outFinished &&
          !closed &&
          stream.errorCode == null
        ) {
          stream.waitForIo()
        }
      } finally {
        stream.writeTimeout.exitAndThrowIfTimedOut()
      }

      stream.checkOutNotClosed()
      toWrite = minOf(stream.writeBytesMaximum - stream.writeBytesTotal, buffer.size)
      stream.writeBytesTotal += toWrite
      outFinished = outFinishedOnLastFrame && toWrite == buffer.size
    }

    stream.writeTimeout.enter()
    try {
      stream.connection.writeData(stream.id, outFinished, buffer, toWrite)
    } finally {
      stream.writeTimeout.exitAndThrowIfTimedOut()
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    synchronized(stream) {
      stream.checkOutNotClosed()
    }
    while (buffer.size > 0) {
      emitFrame(false)
      stream.connection.flush()
    }
  }

  override fun timeout(): Timeout = stream.writeTimeout

  @Throws(IOException::class)
  override fun write(
    source: Buffer,
    byteCount: Long,
  ) {
    buffer.write(source, byteCount)
    // Emit frames as soon as enough data is buffered.
    while (buffer.size >= 16384L) {
      emitFrame(false)
    }
  }

  @Throws(IOException::class)
  override fun close() {
    val outFinished: Boolean
    synchronized(stream) {
      // Repeated close calls return here.
      if (closed) return
      outFinished = stream.errorCode == null
    }
    if (!stream.sink.outFinished) {
      if (buffer.size > 0) {
        // Emit the remaining data, setting `outFinished=true` on the last frame.
        while (buffer.size > 0L) {
          emitFrame(true)
        }
      } else if (outFinished) {
        // Send an empty frame just so the stream is marked as finished.
        stream.connection.writeData(stream.id, true, null, 0L)
      }
    }
    // Set only after the last frames go out.
    synchronized(stream) {
      closed = true
    }
    stream.connection.flush()
    stream.cancelStreamIfNecessary()
  }
}
