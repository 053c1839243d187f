/*
 * Draws randomness from the calling thread's ThreadLocalRandom instead of a stored generator; the
 * Int constructor ignores its argument.
 */
package app.random

import platform.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource() : RandomSourceBase(0) {

    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : this()

    override fun current(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
