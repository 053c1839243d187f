/*
 * Groups the operative, diagnostic and transaction event observers into one EventObservers
 * instance, resolving each observer from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver

internal class ServiceProviderInitializeClosure1x137(
    private val registry: ServicesRegistry
) : Function0<EventObservers> {
  /**
   * Resolving EventObservers therefore requires all three observer registrations, and it is itself
   * resolved by the InitializeBoldSDK closure.
   */
  override fun invoke(): EventObservers = EventObservers(
      registry.resolveService(
          ServiceKey("", OperativeEventObserver::class)
      ),
      registry.resolveService(
          ServiceKey("", DiagnosticEventObserver::class)
      ),
      registry.resolveService(
          ServiceKey("", TransactionEventObserver::class)
      )
  )
}
