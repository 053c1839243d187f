/*
 * Builds a GetDiagnosticEventRequest around the GetSharedDataTimestamps service resolved from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class ServiceProviderInitializeClosure1x141(
    private val registry: ServicesRegistry
) : Function0<GetDiagnosticEventRequest> {
  /**
   * The lookup happens each time invoke is called.
   */
  override fun invoke(): GetDiagnosticEventRequest = GetDiagnosticEventRequest(
      registry.resolveService(
          ServiceKey("", GetSharedDataTimestamps::class)
      )
  )
}
