package app.tasks

/**
 * A labelled item that reports a delay and can belong to a [TaskGroup].
 */
abstract class TimedItem(val label: String, val repeating: Boolean) {

    var parent: TaskGroup? = null

    abstract fun getDelay(): Long

    /**
     * Starts at -1 and keeps that value until something assigns a deadline.
     */
    var deadline: Long = -1

    override fun toString(): String {
        return label
    }
}
