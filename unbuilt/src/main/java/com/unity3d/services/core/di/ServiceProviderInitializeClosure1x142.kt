/*
 * Builds a GetOperativeEventApi from the operative event repository and the operative event
 * request builder, both taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class ServiceProviderInitializeClosure1x142(
    private val registry: ServicesRegistry
) : Function0<GetOperativeEventApi> {
  /**
   * The repository comes first and the request builder second, matching the constructor's
   * positional parameters.
   */
  override fun invoke(): GetOperativeEventApi = GetOperativeEventApi(
      registry.resolveService(
          ServiceKey("", OperativeEventRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", GetOperativeEventRequest::class)
      )
  )
}
