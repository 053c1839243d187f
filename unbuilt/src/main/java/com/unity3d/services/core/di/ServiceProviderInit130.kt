/*
 * Provides HandleGatewayUniversalResponse as AndroidHandleGatewayUniversalResponse by resolving
 * SessionRepository and then DeviceInfoRepository from the registry. Kotlin evaluates arguments
 * left to right, so that is the lookup order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

internal class ServiceProviderInit130(
    private val registry: ServicesRegistry
) : (() -> HandleGatewayUniversalResponse) {
    /**
     * Each invocation constructs a new handler.
     */
    override operator fun invoke(): HandleGatewayUniversalResponse {
        return AndroidHandleGatewayUniversalResponse(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
