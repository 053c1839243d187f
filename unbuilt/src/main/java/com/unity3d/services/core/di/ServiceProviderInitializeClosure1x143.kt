/*
 * Builds a GetOperativeEventRequest from four registry services: a byte string id generator and
 * the device info, session and campaign repositories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

/**
 * Only the registry is held, so all four must be registered before invoke.
 */
internal class ServiceProviderInitializeClosure1x143(
    private val registry: ServicesRegistry
) : Function0<GetOperativeEventRequest> {
  /**
   * Left-to-right evaluation resolves them in the order shown, and each must stay in its
   * constructor position.
   */
  override fun invoke(): GetOperativeEventRequest = GetOperativeEventRequest(
      registry.resolveService(
          ServiceKey("", GetByteStringId::class)
      ),
      registry.resolveService(
          ServiceKey("", DeviceInfoRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", SessionRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", CampaignRepository::class)
      )
  )
}
