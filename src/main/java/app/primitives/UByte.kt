/*
 * Wraps a signed Byte but orders and prints it as unsigned, so Byte -1 prints 255 and sorts above
 * 127.
 */
package app.primitives

class UByte(val data: Byte): Comparable<UByte> {
    override fun compareTo(other: UByte) =
        (data.toInt() and 0xff).compareTo(other.data.toInt() and 0xff)

    override fun equals(other: Any?): Boolean {
        return other is UByte && data == other.data
    }

    override fun hashCode() = data.hashCode()

    override fun toString() = (data.toInt() and 0xff).toString()

    companion object
}
