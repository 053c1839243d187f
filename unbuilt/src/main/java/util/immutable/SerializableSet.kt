/*
 * Exposes the keys of a HashMapBuilder as a mutable set. Size, membership, add and remove go
 * straight to the backing builder. The bulk operations first call checkIsMutable and then fall
 * back to AbstractMutableSet's element-by-element versions. Serialization swaps the set for a
 * SerializedSet, and only once the builder is read-only. EMPTY wraps HashMapBuilder.EMPTY.
 */
package util.immutable

import java.io.NotSerializableException
import java.io.Serializable

internal class SerializableSet(
    private val backing: HashMapBuilder<Any?, Any?>
) : AbstractMutableSet<Any?>(), Serializable {
    @SuppressWarnings("unused")
    constructor() : this(HashMapBuilder<Any?, Any?>())

    override val size: Int get() = backing.size

    override fun contains(element: Any?): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<Any?> = SetIterator(backing, 1)

    /**
     * add reports true only when addKey returns a non-negative value.
     */
    override fun add(element: Any?): Boolean = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<Any?>): Boolean {
        // The mutability check runs before any element is added, so a read-only set fails without
        // partial changes.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun remove(element: Any?): Boolean {
        backing.checkIsMutable()
        // A negative index means the element is absent, so nothing is removed and false is
        // returned.
        val removeAt = backing.indexOfKey(element)
        return when {
            removeAt < 0 -> false
            else -> {
                backing.removeKeyAt(removeAt)
                true
            }
        }
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    // Only a finished (read-only) set is serialized, through a tagged replacement object.
    @SuppressWarnings("unused")
    private fun writeReplace(): Any {
        // A set still being built cannot be serialized; writing it fails with
        // NotSerializableException.
        if (!backing.isReadOnly) throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SerializedSet(1, this)
    }

    internal companion object {
        val EMPTY = SerializableSet(HashMapBuilder.EMPTY)
    }
}
