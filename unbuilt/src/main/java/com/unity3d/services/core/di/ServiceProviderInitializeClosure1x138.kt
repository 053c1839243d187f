/*
 * Builds the GetTransactionData implementation, AndroidGetTransactionData, around a
 * GetByteStringId resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.AndroidGetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData

internal class ServiceProviderInitializeClosure1x138(
    private val registry: ServicesRegistry
) : Function0<GetTransactionData> {
  /**
   * The lookup runs on each invoke, not when the closure is constructed.
   */
  override fun invoke(): GetTransactionData = AndroidGetTransactionData(
      registry.resolveService(
          ServiceKey("", GetByteStringId::class)
      )
  )
}
