/*
 * Keeps the latest channel value in a shared ObjectRef. When the channel reports closure, it emits
 * that value downstream and marks the ref with FlowSentinel.DONE.
 */
package app.flow

import channel.ClosedMarker
import channel.FailureBox
import channel.ValueBox
import flowinternal.FlowSentinel
import kotlin.jvm.internal.Ref

class StateFlowForwarder(
    private val collector: FlowCollector<Any?>,
    private val resultRef: Ref.ObjectRef<Any?>
) {
    // Keeps the latest value; once the channel closes, emits it and marks the ref as done.
    suspend operator fun invoke(valueBox: ValueBox) {
        val value = valueBox.value
        if (value !is ClosedMarker) {
            resultRef.element = value
        }
        // A FailureBox error is rethrown before anything is emitted, so the ref is not marked
        // DONE.
        if (value is ClosedMarker) {
            (value as? FailureBox)?.error?.let {
                throw it
            }
            val stored = resultRef.element
            // A null ref means no value arrived, so nothing is emitted; NULL_VALUE is turned back
            // into null.
            if (stored != null) {
                val emitted = if (stored === FlowSentinel.NULL_VALUE) null else stored
                this.collector.emit(emitted)
            }
            resultRef.element = FlowSentinel.DONE
        }
    }
}
