/*
 * Supplies the GatewayClient interface as a new CommonGatewayClient on each invoke. It wires in an
 * HttpClient, HandleGatewayUniversalResponse, SendDiagnosticEvent and SessionRepository, all
 * resolved from the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

import kotlin.jvm.functions.Function0

internal class GatewayClientFactory(private val registry: ServicesRegistry) : Function0<GatewayClient> {
    override fun invoke(): GatewayClient {
        // The HttpClient lookup uses the name "gateway_http_client" in its ServiceKey. The other
        // three lookups share the same name as one another.
        return CommonGatewayClient(registry.resolveService(ServiceKey("gateway_http_client", HttpClient::class)) as HttpClient, registry.resolveService(ServiceKey("", HandleGatewayUniversalResponse::class)) as HandleGatewayUniversalResponse, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
