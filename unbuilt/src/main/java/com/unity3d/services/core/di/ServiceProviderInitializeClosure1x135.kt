/*
 * Builds a TriggerInitializeListener bound to the dispatcher registered as main_dispatcher,
 * resolved when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitializeClosure1x135(
    private val registry: ServicesRegistry
) : Function0<TriggerInitializeListener> {
  /**
   * The main_dispatcher key is what separates this from the default_dispatcher used elsewhere.
   */
  override fun invoke(): TriggerInitializeListener = TriggerInitializeListener(
      registry.resolveService(
          ServiceKey("main_dispatcher", CoroutineDispatcher::class)
      )
  )
}
