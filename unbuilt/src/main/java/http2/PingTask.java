/*
 * Sends one ping reply on an HTTP/2 connection. runOnce writes a ping with the ack flag set,
 * carrying the two payload ints stored at construction, and a write failure fails the whole
 * connection.
 */
package http2;

import java.io.IOException;

import tasks.Task;

public final class PingTask extends Task {

    public final Http2Connection connection;

    public final int payload1;

    public final int payload2;

    public PingTask(String name, Http2Connection connection, int payload1, int payload2) {
        super(name, true);
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long runOnce() {
        Http2Connection http2Connection = this.connection;
        try {
            // Answers a received ping with the same payload.
            http2Connection.writer.ping(this.payload1, this.payload2, true);
        } catch (IOException e) {
            http2Connection.failConnection(e);
        }
        // Returns -1 on both the success and the failure path.
        return -1L;
    }
}
