/*
 * Implements e_2 as an annotation-shaped value that carries one field tag. ProtobufDataEncoder
 * stores instances under e_2.class in the properties of its fields, and tagOf reads tag back from
 * them. equals, hashCode and toString depend only on tag and d_2.DEFAULT, so two configs with the
 * same tag compare equal.
 */
package protobuf.encoding;

import O4.d_2;
import O4.e_2;

public final class ProtobufConfig implements e_2 {
    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return e_2.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof e_2)) {
            return false;
        }
        ProtobufConfig protobuf = (ProtobufConfig) ((e_2) other);
        if (this.tag == protobuf.tag && d_2.DEFAULT.equals(d_2.DEFAULT)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.tag ^ 14552422) + (d_2.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + d_2.DEFAULT + ")";
    }
}
