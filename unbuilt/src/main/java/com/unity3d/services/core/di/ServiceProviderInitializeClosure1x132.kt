/*
 * Builds a LegacyShowUseCase from seven services resolved out of the registry, all under
 * empty-named keys, when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

/**
 * Only the registry is captured, so an unregistered service shows up at the moment of invoke, not
 * when the closure is created.
 */
internal class ServiceProviderInitializeClosure1x132(
    private val registry: ServicesRegistry
) : Function0<LegacyShowUseCase> {
  /**
   * The arguments are positional, so each lookup must stay aligned with its LegacyShowUseCase
   * constructor parameter. A new use case is constructed on every invoke.
   */
  override fun invoke(): LegacyShowUseCase = LegacyShowUseCase(
      registry.resolveService(
          ServiceKey("", Show::class)
      ),
      registry.resolveService(
          ServiceKey("", AdRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", SendDiagnosticEvent::class)
      ),
      registry.resolveService(
          ServiceKey("", GetOperativeEventApi::class)
      ),
      registry.resolveService(
          ServiceKey("", GetInitializationState::class)
      ),
      registry.resolveService(
          ServiceKey("", SessionRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", SafeCallbackInvoke::class)
      )
  )
}
