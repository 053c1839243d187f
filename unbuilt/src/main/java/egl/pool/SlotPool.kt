/*
 * A pool of c_2 slots kept in a growable array, with a round-robin cursor and an in-use count, all
 * guarded by the pool's own monitor. acquire scans from the cursor for a slot whose a(this)
 * accepts, and release returns a slot through b(this) and resumes the continuations it gives back.
 * Both methods report +1 or -1 to the optional flow outside the lock. Each acquire should be
 * paired with one release.
 */
package egl.pool

import R7.a_2
import T7.G_2
import T7.c_2
import w7.e_2

abstract class SlotPool {

    @JvmField
    var slots: Any? = null
    @JvmField
    var cursor: Int = 0
    @JvmField
    var count: Int = 0
    @JvmField
    var flow: Any? = null

    abstract fun createSlotArray(): Array<c_2?>
    abstract fun createSlot(): c_2

    fun acquire(): c_2 {
        lateinit var slot: c_2
        val f: G_2?

        synchronized(this) {
            val stored = slots as Array<c_2?>?
            var arr = stored ?: createSlotArray().also { slots = it }
            // Only a full existing array is grown, by doubling, so size 4 with count 4 becomes 8.
            if (stored != null && count >= arr.size) {
                arr = arr.copyOf(arr.size * 2).also { slots = it }
            }
            var cur = cursor
            // Wraps to index 0 and keeps looping until some slot accepts.
            while (true) {
                val s = arr[cur] ?: createSlot().also { arr[cur] = it }
                slot = s
                if (slot.a(this)) break
                if (++cur >= arr.size) cur = 0
            }
            // The next search starts after the slot just taken.
            if (++cur >= arr.size) cur = 0
            cursor = cur
            count++
            f = flow as G_2?
        }
        f?.v(1)
        return slot
    }

    fun release(slot: c_2) {
        val f: G_2?
        val ts: Array<e_2<Unit>?>
        synchronized(this) {
            count--
            f = flow as G_2?
            if (count == 0) cursor = 0
            ts = slot.b(this)
        }
        // The continuations are resumed after the lock is released.
        for (t in ts) {
            t?.resumeWith(Unit)
        }
        f?.v(-1)
    }

    fun getOrCreateFlow(): G_2 {
        val f: G_2
        synchronized(this) {
            f = flow as G_2? ?: run {
                val n = count
                // Created only once, under the lock. The in-use count at that moment goes to g,
                // and later changes arrive through v(1) and v(-1).
                G_2(1, Int.MAX_VALUE, a_2.DROP_OLDEST).also {
                    it.g(n)
                    flow = it
                }
            }
        }
        return f
    }
}
