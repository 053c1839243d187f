/*
 * Builds the TriggerInitializationCompletedRequest implementation,
 * AndroidTriggerInitializationCompletedRequest, from four registry services resolved on each
 * invoke. It shares the init_req request policy with the InitializeBoldSDK closure, so a change to
 * that registration affects both.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidTriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitializeClosure1x134(
    private val registry: ServicesRegistry
) : Function0<TriggerInitializationCompletedRequest> {
  /**
   * Positional arguments: the request builder, the init_req policy, the gateway client and the
   * diagnostic sender must stay in constructor order.
   */
  override fun invoke(): TriggerInitializationCompletedRequest =
      AndroidTriggerInitializationCompletedRequest(
      registry.resolveService(
          ServiceKey("", GetInitializationCompletedRequest::class)
      ),
      registry.resolveService(
          ServiceKey("init_req", GetRequestPolicy::class)
      ),
      registry.resolveService(
          ServiceKey("", GatewayClient::class)
      ),
      registry.resolveService(
          ServiceKey("", SendDiagnosticEvent::class)
      )
  )
}
