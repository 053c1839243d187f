/*
 * Collects the flow into the given state through a kind 0 TranslationFlowCollector.
 */
package app.flow

import channel.StateValue

class StateCollectionRunner(private val flow: Flow<Any?>) {
    suspend operator fun invoke(value: StateValue) {
        flow.collect(TranslationFlowCollector(value, 0))
    }
}
