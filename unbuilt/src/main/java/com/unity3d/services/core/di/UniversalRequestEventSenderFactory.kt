/*
 * Supplies a new UniversalRequestEventSender on each invoke, built from the GatewayClient,
 * HandleGatewayEventResponse and UniversalRequestTtlValidator resolved from the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.events.UniversalRequestTtlValidator
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlin.jvm.functions.Function0

internal class UniversalRequestEventSenderFactory(private val registry: ServicesRegistry) : Function0<UniversalRequestEventSender> {
    override fun invoke(): UniversalRequestEventSender {
        // All three keys share the same name and differ only by class. Arguments are passed in
        // constructor order.
        return UniversalRequestEventSender(registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient, registry.resolveService(ServiceKey("", HandleGatewayEventResponse::class)) as HandleGatewayEventResponse, registry.resolveService(ServiceKey("", UniversalRequestTtlValidator::class)) as UniversalRequestTtlValidator)
    }
}
