/*
 * Collects the given flow into a TranslationFlowCollector built from the fragment and the fixed
 * code 4.
 */
package app.iap

import app.flow.Flow
import app.flow.TranslationFlowCollector
import pion.tech.translate.framework.presentation.iap.IapFragment

class IapStateCollector(
  private val flow: Flow<*>,
  private val fragment: IapFragment,
) {
  suspend fun collect() {
    flow.collect(TranslationFlowCollector(fragment, 4))
  }
}
