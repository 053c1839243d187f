/*
 * Creates an AndroidHandleGatewayEventResponse as the HandleGatewayEventResponse, without any
 * dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.AndroidHandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse

/**
 * Declared as an object because it captures no registry.
 */
internal object ServiceProviderInitializeClosure1x144 : Function0<HandleGatewayEventResponse> {
  override fun invoke(): HandleGatewayEventResponse = AndroidHandleGatewayEventResponse()
}
