/*
 * Keeps one shared defaultConfig, built as N4.a_2 with argument 2, while ProtobufDataEncoder
 * builds its defaultSpec with 1.
 */
package protobuf.encoding;

public abstract class ProtoEncoders implements M4.b_2 {
    public static final N4.a_2 defaultConfig = new N4.a_2(2);
}
