package app.flow

import flowinternal.SubscribedFlow
import kotlin.jvm.internal.Ref

class FlowSourceCollector(source: SubscribedFlow) {
    private val source: CollectableFlow = source

    // Wraps the downstream collector together with a fresh int holder and collects the source.
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // A new IntRef per call, so no int state is shared between collections.
        source.collect(FlowCollectorAdapter(Ref.IntRef(), collector))
    }
}
