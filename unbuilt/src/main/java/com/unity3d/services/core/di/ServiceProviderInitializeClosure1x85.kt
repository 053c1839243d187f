/*
 * Wires an AndroidRefresh from four registry entries: a B_2 named "default_dispatcher", the ad
 * data refresh request builder, the GetRequestPolicy named "ad_req" and the GatewayClient.
 */
package com.unity3d.services.core.di

import P7.B_2

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x85(private val registry: ServicesRegistry) : Function0<Refresh> {
    override fun invoke(): Refresh {
        // Named keys matter here, because GetRequestPolicy and B_2 are fetched under specific
        // names. Changing either string changes which registration is used, or leaves none to
        // match. Argument order follows the constructor's parameter order.
        return AndroidRefresh(
            registry.resolveService<B_2>(
                ServiceKey("default_dispatcher", B_2::class)
            ),
            registry.resolveService<com.unity3d.ads.core.domain.GetAdDataRefreshRequest>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.domain.GetAdDataRefreshRequest::class
                )
            ),
            registry.resolveService<GetRequestPolicy>(
                ServiceKey("ad_req", GetRequestPolicy::class)
            ),
            registry.resolveService<GatewayClient>(
                ServiceKey(
                    "",
                    GatewayClient::class
                )
            )
        )
    }
}
