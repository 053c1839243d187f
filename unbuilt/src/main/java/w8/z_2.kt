/*
 * A d_2 timeout tied to one socket. j builds a SocketTimeoutException with the message "timeout"
 * and chains any cause to it. k closes the socket and logs any failure to close it.
 */
package w8

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** An asynchronous timeout that times out Socket operations by closing the Socket. */
class z_2(
  val socket: Socket
) : d_2() {
  override fun j(cause: IOException?): IOException =
    SocketTimeoutException("timeout").apply {
      if (cause != null) {
        initCause(cause)
      }
    }

  override fun k() {
    try {
      socket.close()
    } catch (e: Exception) {
      q_2.a.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // An AssertionError is only logged when A2.d_2.v accepts it; any other AssertionError is
      // rethrown.
      if (A2.d_2.v(e)) {
        q_2.a.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
