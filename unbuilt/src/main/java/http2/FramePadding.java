package http2;

import java.io.IOException;

/**
 * Strips padding bytes from a frame's payload length.
 */
public abstract class FramePadding {
    /**
     * Example: length 10 with flag 8 and padding 4 gives 10-1-4 = 5; padding larger than the rest
     * is a protocol error.
     */
    public static int lengthWithoutPadding(int length, int flags, int padding) throws IOException {
        int remaining = length;
        // With flag 8 set, one byte of the length holds the padding size.
        if ((flags & 8) != 0) {
            remaining = length - 1;
        }
        if (padding <= remaining) {
            return remaining - padding;
        }
        throw new IOException(android.support.v4.media.session.a_2.e(padding, remaining, "PROTOCOL_ERROR padding ", " > remaining length "));
    }
}
