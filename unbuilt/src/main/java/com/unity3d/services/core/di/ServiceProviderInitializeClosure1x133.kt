/*
 * Builds a SendPrivacyUpdateRequest from a privacy request builder, a request policy and the
 * gateway client, all resolved from the registry at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitializeClosure1x133(
    private val registry: ServicesRegistry
) : Function0<SendPrivacyUpdateRequest> {
  /**
   * The policy is looked up under other_req, not the init_req key used by the initialization
   * requests, so it resolves to a different GetRequestPolicy registration.
   */
  override fun invoke(): SendPrivacyUpdateRequest = SendPrivacyUpdateRequest(
      registry.resolveService(
          ServiceKey("", GetPrivacyUpdateRequest::class)
      ),
      registry.resolveService(
          ServiceKey("other_req", GetRequestPolicy::class)
      ),
      registry.resolveService(
          ServiceKey("", GatewayClient::class)
      )
  )
}
