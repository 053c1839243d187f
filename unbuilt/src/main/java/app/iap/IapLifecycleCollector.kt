/*
 * Holds a lifecycle owner, a flow and an IapFragment so that collect() passes a fresh
 * IapStateCollector run to W_2.k, along with the STARTED minimum state.
 */
package app.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.W_2
import androidx.lifecycle.u_2
import app.flow.Flow
import pion.tech.translate.framework.presentation.iap.IapFragment

class IapLifecycleCollector(
  private val lifecycleOwner: u_2,
  private val flow: Flow<*>,
  private val fragment: IapFragment,
) {
  val minState = Lifecycle.State.STARTED

  suspend fun collect() {
    W_2.k(
      lifecycleOwner,
      minState,
    ) {
      IapStateCollector(
        flow, fragment,
      ).collect()
    }
  }
}
