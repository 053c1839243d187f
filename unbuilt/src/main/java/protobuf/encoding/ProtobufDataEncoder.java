/*
 * Writes objects as protobuf wire-format bytes. Each field starts with a varint key, the tag
 * shifted left three bits combined with a wire type, followed by its payload. The add overloads
 * and ValueEncoderContext call encodeObject, encodeInt and encodeDouble, which pick the wire type
 * from the value's runtime type and get the tag through tagOf. encodeNested swaps the shared
 * output field to a counting stream while it measures a nested object, so every write must go
 * through that field.
 */
package protobuf.encoding;

import O4.e_2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import util.MapHelpers;

public final class ProtobufDataEncoder implements L4.e_2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * keyField and valueField are fields with tags 1 and 2, each built with a ProtobufConfig
     * stored under e_2.class.
     */
    public static final L4.c_2 keyField = new L4.c_2("key", MapHelpers.propertiesOf(MapHelpers.mapOf(e_2.class, new ProtobufConfig(1))));
    public static final L4.c_2 valueField = new L4.c_2("value", MapHelpers.propertiesOf(MapHelpers.mapOf(e_2.class, new ProtobufConfig(2))));
    public static final N4.a_2 defaultSpec = new N4.a_2(1);
    /**
     * A single context is shared: encodeObject resets its fields before each value-encoder call.
     */
    public final ValueEncoderContext contextHolder = new ValueEncoderContext(this);
    public final L4.d_2 fallbackEncoder;
    /**
     * encodeObject looks these maps up with value.getClass(), so a subclass does not match its
     * parent's entry.
     */
    public final Map objectEncoders;
    /**
     * This field is not final because encodeNested swaps it to a CountingOutputStream for its
     * measuring pass.
     */
    public OutputStream output;
    public final Map valueEncoders;

    public ProtobufDataEncoder(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, L4.d_2 fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws L4.b_2 when field.a(e_2.class) returns null, so every field that is written needs a
     * ProtobufConfig.
     */
    public static int tagOf(L4.c_2 field) {
        e_2 annotation = (e_2) field.a(e_2.class);
        if (annotation != null) {
            return ((ProtobufConfig) annotation).tag;
        }
        throw new L4.b_2("Field has no @Protobuf config");
    }

    /**
     * Uses wire type 1 and eight little-endian bytes. When ignoreDefault is true, 0.0 and -0.0
     * (which compares equal to it) are skipped, but NaN is written. Example: tag 1 with 1.0 gives
     * 0x09 then 00 00 00 00 00 00 F0 3F.
     */
    public final void encodeDouble(L4.c_2 field, double value, boolean ignoreDefault) throws IOException {
        if (!ignoreDefault || value != 0.0d) {
            writeVarint32((tagOf(field) << 3) | 1);
            OutputStream outputStream = this.output;
            ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            buffer.putDouble(value);
            outputStream.write(buffer.array());
        }
    }

    /**
     * Uses wire type 0 with writeVarint32, so a negative int takes five bytes. Example: tag 2 with
     * 150 gives 0x10 0x96 0x01.
     */
    public final void encodeInt(L4.c_2 field, int value, boolean ignoreDefault) throws IOException {
        if (!ignoreDefault || value != 0) {
            e_2 annotation = (e_2) field.a(e_2.class);
            if (annotation == null) {
                throw new L4.b_2("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufConfig) annotation).tag << 3);
            writeVarint32(value);
        }
    }

    /**
     * Double and Float are tested before Number because they are Numbers too and need the
     * fixed-width wire types 1 and 5. A null value writes nothing, whatever ignoreDefault is.
     */
    public final void encodeObject(L4.c_2 field, Object value, boolean ignoreDefault) throws IOException {
        if (value == null) {
            return;
        }
        // A string is written with wire type 2: the key, then the UTF-8 byte count (not the char
        // count) as a varint, then the bytes.
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (!ignoreDefault || charSequence.length() != 0) {
                writeVarint32((tagOf(field) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.output.write(bytes);
                return;
            }
            return;
        }
        // Each element becomes its own field with the same tag and is passed with ignoreDefault
        // false, so zeros inside a list are still written. An empty collection writes nothing.
        if (value instanceof Collection) {
            for (Object element : (Collection) value) {
                encodeObject(field, element, false);
            }
        } else if (value instanceof Map) {
            // Each entry becomes a separate length-delimited record under this field's tag,
            // encoded by defaultSpec.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                encodeNested(defaultSpec, field, entry, false);
            }
        } else if (value instanceof Double) {
            encodeDouble(field, ((Double) value).doubleValue(), ignoreDefault);
        } else if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (!ignoreDefault || floatValue != 0.0f) {
                writeVarint32((tagOf(field) << 3) | 5);
                OutputStream outputStream = this.output;
                ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
                buffer.putFloat(floatValue);
                outputStream.write(buffer.array());
            }
        } else if (value instanceof Number) {
            // Integer, Long, Short and other Numbers are widened to long and written as a 64-bit
            // varint, so a negative value here takes ten bytes.
            long longValue = ((Number) value).longValue();
            if (!ignoreDefault || longValue != 0) {
                e_2 annotation = (e_2) field.a(e_2.class);
                if (annotation != null) {
                    writeVarint32(((ProtobufConfig) annotation).tag << 3);
                    writeVarint64(longValue);
                } else {
                    throw new L4.b_2("Field has no @Protobuf config");
                }
            }
        } else if (value instanceof Boolean) {
            encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, ignoreDefault);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (!ignoreDefault || bytes.length != 0) {
                writeVarint32((tagOf(field) << 3) | 2);
                writeVarint32(bytes.length);
                this.output.write(bytes);
            }
        } else {
            // Lookup order from here: object encoder for the exact class (written nested), value
            // encoder for the exact class, Numbered, Enum ordinal, and last fallbackEncoder
            // (written nested).
            L4.d_2 objectEncoder = (L4.d_2) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, value, ignoreDefault);
                return;
            }
            L4.a_2 valueEncoder = (L4.f_2) this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                // Resetting the context lets the value encoder write one value under this field
                // with the caller's ignoreDefault.
                ValueEncoderContext valueEncoderContext = this.contextHolder;
                valueEncoderContext.wroteValue = false;
                valueEncoderContext.currentField = field;
                valueEncoderContext.ignoreDefault = ignoreDefault;
                valueEncoder.encode(value, valueEncoderContext);
            } else if (value instanceof Numbered) {
                encodeInt(field, ((Numbered) value).getNumber(), true);
            } else if (value instanceof Enum) {
                encodeInt(field, ((Enum) value).ordinal(), true);
            } else {
                encodeNested(this.fallbackEncoder, field, value, ignoreDefault);
            }
        }
    }

    // Encodes once into a counting stream to get the length, then writes tag, length and the encoded value.
    public final void encodeNested(L4.d_2 objectEncoder, L4.c_2 field, Object value, boolean ignoreDefault) throws IOException {
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.bytesWritten = 0L;
        long bytesWritten;
        try {
            // Restoring output in finally keeps a failure in the measuring pass from leaving
            // writes aimed at the counter.
            OutputStream outputStream = this.output;
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(value, this);
            } finally {
                this.output = outputStream;
            }
            bytesWritten = countingOutputStream.bytesWritten;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        countingOutputStream.close();
        // An object that encodes to zero bytes is skipped when ignoreDefault is true. The encoder
        // runs a second time for real, so it must produce the same bytes both times or the length
        // prefix won't match. Example: tag 3 with a 5-byte body gives 0x1A 0x05 and then the five
        // bytes.
        if (!ignoreDefault || bytesWritten != 0) {
            writeVarint32((tagOf(field) << 3) | 2);
            writeVarint64(bytesWritten);
            objectEncoder.encode(value, this);
        }
    }

    // Base-128 varint, lowest 7 bits first.
    public final void writeVarint32(int value) throws IOException {
        // The unsigned shift makes negative ints end after five bytes. 300 gives 0xAC 0x02, and -1
        // gives FF FF FF FF 0F.
        while ((value & -128) != 0) {
            this.output.write((value & 127) | 128);
            value >>>= 7;
        }
        this.output.write(value & 127);
    }

    // Base-128 varint, lowest 7 bits first.
    public final void writeVarint64(long value) throws IOException {
        // Uses the same unsigned-shift loop for longs, so -1 takes ten bytes, the last of them
        // 0x01.
        while (true) {
            long lowBits = 127 & value;
            if ((-128 & value) != 0) {
                this.output.write((((int) value) & 127) | 128);
                value >>>= 7;
            } else {
                this.output.write((int) lowBits);
                return;
            }
        }
    }

    /**
     * These overloads pass ignoreDefault true, so zero and empty values add no bytes.
     */
    @Override
    public final L4.e_2 add(L4.c_2 field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final L4.e_2 add(L4.c_2 field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    /**
     * Works like the Number branch of encodeObject: zero writes nothing, and anything else is
     * written as key and 64-bit varint.
     */
    @Override
    public final L4.e_2 add(L4.c_2 field, long value) throws IOException {
        if (value != 0) {
            e_2 annotation = (e_2) field.a(e_2.class);
            if (annotation != null) {
                writeVarint32(((ProtobufConfig) annotation).tag << 3);
                writeVarint64(value);
            } else {
                throw new L4.b_2("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override
    public final L4.e_2 add(L4.c_2 field, Object value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    @Override
    public final L4.e_2 add(L4.c_2 field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }
}
