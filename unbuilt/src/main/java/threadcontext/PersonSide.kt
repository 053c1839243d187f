/*
 * Installs and later restores the thread-local state of a coroutine context's
 * ThreadContextElements. updateThreadContext returns a token that the caller must pass unchanged
 * to restoreThreadContext. The token is NO_THREAD_ELEMENTS, one element's own saved state, or a
 * ThreadState holding every element and its value.
 */
package threadcontext

import app.core.AgentConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS: AgentConfig = AgentConfig("NO_THREAD_ELEMENTS", 3)

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // The sentinel means update found no elements, so there is nothing to undo.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        val elements = oldState.elements
        // Elements are restored in reverse order of their update
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // Any other token is a single element's saved state, so that element is located again by
    // folding the context.
    @Suppress("UNCHECKED_CAST")
    val element = context.fold(null, FindThreadContextElement.INSTANCE) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

internal fun threadContextElements(context: CoroutineContext): Any =
    context.fold<Any?>(0, CountThreadContextElements.INSTANCE)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val localOldState = oldState ?: threadContextElements(context)
    // A fold result of 0 means no elements, so the sentinel is returned.
    if (localOldState == 0) return NO_THREAD_ELEMENTS
    val countOrElement = localOldState
    // A non-Int fold result is the element itself, which updates directly.
    if (countOrElement !is Int) {
        @Suppress("UNCHECKED_CAST")
        val tce = countOrElement as ThreadContextElement<Any?>
        return tce.updateThreadContext(context)
    }
    // An Int is an element count; ThreadState is sized by it and filled by folding.
    val originalCount = countOrElement
    val ts = ThreadState(originalCount, context)
    return context.fold(ts, UpdateThreadState.INSTANCE)
}
