package util.suppress

open class SuppressionAdder() {

    constructor(i: Int) : this()

    /**
     * Tries to add `exception` to the suppressed exceptions of `cause`. Does nothing if the current JDK does
     * not support the `Throwable.addSuppressed` method.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no method; errors from the call arrive wrapped by
        // reflection.
        SuppressedMethodLookup.addSuppressedMethod?.invoke(cause, exception)
    }
}
