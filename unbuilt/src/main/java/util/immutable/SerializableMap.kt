/*
 * Serializes a map by writing a zero flag byte, the entry count, and then each key followed by its
 * value. Reading checks the flag and the count, then rebuilds the entries into a presized
 * HashMapBuilder and finishes it with build. readResolve then hands back the rebuilt map instead
 * of this holder.
 */
package util.immutable

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class SerializableMap(
    private var map: Map<Any?, Any?>
) : Externalizable {
    /**
     * Externalizable deserialization needs a public no-argument constructor; readExternal then
     * replaces the empty map.
     */
    @SuppressWarnings("unused")
    constructor() : this(emptyMap<Any?, Any?>())

    // Deserialization yields the wrapped map, not this holder.
    private fun readResolve(): Any = map

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags
        output.writeInt(map.size)
        for (item in map.entries) {
            output.writeObject(item.key)
            output.writeObject(item.value)
        }
    }

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte().toInt()
        // Any nonzero flag byte is rejected, since only the format written above is understood.
        if (flags != 0) {
            throw InvalidObjectException("Unsupported flags value: $flags")
        }
        val size = input.readInt()
        // A negative count means corrupt input and fails before any allocation.
        if (size < 0) {
            throw InvalidObjectException("Illegal size value: $size.")
        }

        val mapBuilder = HashMapBuilder<Any?, Any?>(size)
        repeat(size) {
            // The key must be read before its value to match the write order.
            val k = input.readObject()
            val v = input.readObject()
            mapBuilder[k] = v
        }
        map = mapBuilder.build()
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
