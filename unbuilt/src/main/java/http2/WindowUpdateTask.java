/*
 * Sends one WINDOW_UPDATE frame on an HTTP/2 connection, granting the stored increment to the
 * stored stream id; an I/O failure fails the whole connection.
 */
package http2;

import java.io.IOException;

import tasks.Task;

public final class WindowUpdateTask extends Task {

    public final Http2Connection connection;

    public final int streamId;

    public final long windowSizeIncrement;

    public WindowUpdateTask(String name, Http2Connection connection, int streamId, long windowSizeIncrement) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final long runOnce() {
        Http2Connection connection = this.connection;
        try {
            connection.writer.windowUpdate(this.streamId, this.windowSizeIncrement);
        } catch (IOException e) {
            connection.failConnection(e);
        }
        // Returns -1 whether or not the write succeeded.
        return -1L;
    }
}
