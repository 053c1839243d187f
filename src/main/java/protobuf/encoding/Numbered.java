/*
 * Lets a value give its own integer, which ProtobufDataEncoder writes as a varint in place of the
 * object.
 */
package protobuf.encoding;

public interface Numbered {
    int getNumber();
}
