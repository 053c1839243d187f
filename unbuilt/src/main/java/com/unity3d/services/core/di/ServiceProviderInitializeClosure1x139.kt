/*
 * Builds the GetTransactionRequest implementation, CommonGetTransactionRequest, which depends only
 * on the DeviceInfoRepository taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.CommonGetTransactionRequest
import com.unity3d.ads.core.domain.events.GetTransactionRequest

internal class ServiceProviderInitializeClosure1x139(
    private val registry: ServicesRegistry
) : Function0<GetTransactionRequest> {
  /**
   * The repository is resolved on every invoke.
   */
  override fun invoke(): GetTransactionRequest = CommonGetTransactionRequest(
      registry.resolveService(
          ServiceKey("", DeviceInfoRepository::class)
      )
  )
}
