/*
 * Watches one HTTP/2 stream for timeouts. When the watchdog fires, timedOut cancels the stream.
 * Unless a liveness ping is already outstanding, it also records a new ping and schedules a
 * connection task to send it. exitAndThrowIfTimedOut is the check on the caller's side that turns
 * an expired timeout into a SocketTimeoutException.
 */
package http2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import scheduling.ConnectionTask;

import timeout.TimeoutWatchdog;

public final class StreamTimeout extends TimeoutWatchdog {
    public final Http2Stream stream;

    public StreamTimeout(Http2Stream stream) {
        this.stream = stream;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        // The stream is cancelled before the connection lock is taken.
        this.stream.closeLater(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.stream.connection;
        synchronized (http2Connection) {
            long pongsReceived = http2Connection.awaitPongsReceived;
            long pingsSent = http2Connection.awaitPingsSent;
            // A ping is already waiting for its answer.
            if (pongsReceived < pingsSent) {
                return;
            }
            // Example: 2 sent and 2 received means no ping is pending, so sent becomes 3 and the
            // answer is due one second, 1,000,000,000 nanoseconds, from now.
            http2Connection.awaitPingsSent = pingsSent + 1;
            http2Connection.awaitPingAt = System.nanoTime() + 1000000000;
        }
        String name = android.support.v4.media.session.a_2.o(new StringBuilder(), http2Connection.connectionName, " ping");
        // The task is scheduled with zero delay, only after the lock has been released.
        http2Connection.taskQueue.schedule(new ConnectionTask(name, http2Connection, 3), 0L);
    }

    public final void exitAndThrowIfTimedOut() {
        try {
            // The exception is created and thrown only when exit() reports true.
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked exception thrown just above, goes out unchanged
            // through sneakyThrow, so this method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
