/*
 * Sends keep-alive pings at a fixed interval and fails the connection when a ping goes unanswered.
 * Each run compares the connection's interval ping and pong counters under the connection lock,
 * counts the new ping before sending it, and writes the ping after the lock is released.
 */
package http2;

import java.io.IOException;

import tasks.Task;

public final class ReplyTask extends Task {

    public final Http2Connection connection;

    public final long pingInterval;

    public ReplyTask(String name, Http2Connection connection, long pingInterval) {
        super(name, true);
        this.connection = connection;
        this.pingInterval = pingInterval;
    }

    @Override
    public final long runOnce() {
        boolean failed;
        Http2Connection connection = this.connection;
        // Example: 3 sent and 2 received means the last ping got no pong, so the connection fails;
        // 3 sent and 3 received raises sent to 4 and a new ping goes out.
        synchronized (connection) {
            long pongsReceived = connection.intervalPongsReceived;
            long pingsSent = connection.intervalPingsSent;
            // The previous ping was never answered.
            if (pongsReceived < pingsSent) {
                failed = true;
            } else {
                connection.intervalPingsSent = pingsSent + 1;
                failed = false;
            }
        }
        if (failed) {
            // The cause is null because no I/O error happened, only a missing reply.
            connection.failConnection(null);
            return -1L;
        }
        try {
            connection.writer.ping(1, 0, false);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        // pingInterval is returned after a ping is written, while -1 is returned after the
        // unanswered-ping failure.
        return this.pingInterval;
    }
}
