/*
 * Each ExecutorRegistrar looks up one Executor in a container, chosen by its type, and returns the
 * result of passing it to I_2.n. The companion holds one preset for each type from 0 to 4.
 */
package executors

import P7.I_2
import s4.b_2
import s4.c_2
import t4.r_2
import java.util.concurrent.Executor

class ExecutorRegistrar(@JvmField val type: Int) : t4.d_2 {
    /**
     * Types 1, 2 and 3 key the lookup on s4.a_2, c_2 and b_2. Any other type, such as 0 in
     * INSTANCE or 4 in INSTANCE5, uses s4.d_2. A result that is not an Executor fails the cast.
     */
    override fun j(container: E4.d_2): Any =
        when (type) {
            1 ->
                I_2.n(
                    container.l(r_2(s4.a_2::class.java, Executor::class.java)) as Executor
                )
            2 ->
                I_2.n(
                    container.l(r_2(c_2::class.java, Executor::class.java)) as Executor
                )
            3 ->
                I_2.n(
                    container.l(r_2(b_2::class.java, Executor::class.java)) as Executor
                )
            else ->
                I_2.n(
                    container.l(r_2(s4.d_2::class.java, Executor::class.java)) as Executor
                )
        }

    companion object {
        @JvmField
        val INSTANCE = ExecutorRegistrar(0)
        @JvmField
        val INSTANCE2 = ExecutorRegistrar(1)
        @JvmField
        val INSTANCE3 = ExecutorRegistrar(2)
        @JvmField
        val INSTANCE4 = ExecutorRegistrar(3)
        @JvmField
        val INSTANCE5 = ExecutorRegistrar(4)
    }
}
