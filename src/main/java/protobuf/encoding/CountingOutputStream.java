/*
 * Acts as an OutputStream that throws data away and only adds up byte counts in bytesWritten, so
 * ProtobufDataEncoder can measure a nested message before writing its length.
 */
package protobuf.encoding;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long bytesWritten;

    @Override
    public final void write(int b) {
        this.bytesWritten++;
    }

    @Override
    public final void write(byte[] bytes) {
        this.bytesWritten += (long) bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // The check offset + length < 0 catches an int overflow of the sum, which the other checks
        // would miss.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.bytesWritten += (long) length;
    }
}
