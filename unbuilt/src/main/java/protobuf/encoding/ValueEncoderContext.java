/*
 * Gives a value encoder a writer for the currentField and ignoreDefault that ProtobufDataEncoder
 * sets before calling it. Each add forwards to the parent encoder and sets wroteValue, which the
 * parent clears before every such call.
 */
package protobuf.encoding;

import java.io.IOException;

public final class ValueEncoderContext implements L4.g_2 {
    public L4.c_2 currentField;
    public boolean ignoreDefault = false;
    public final ProtobufDataEncoder parent;
    public boolean wroteValue = false;

    public ValueEncoderContext(ProtobufDataEncoder parent) {
        this.parent = parent;
    }

    @Override
    public final L4.g_2 add(String value) throws IOException {
        // A second add within one call throws L4.b_2. A null String still counts as written,
        // although encodeObject writes nothing for it.
        if (this.wroteValue) {
            throw new L4.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.wroteValue = true;
        this.parent.encodeObject(this.currentField, value, this.ignoreDefault);
        return this;
    }

    @Override
    public final L4.g_2 add(boolean value) throws IOException {
        if (this.wroteValue) {
            throw new L4.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.wroteValue = true;
        this.parent.encodeInt(this.currentField, value ? 1 : 0, this.ignoreDefault);
        return this;
    }
}
