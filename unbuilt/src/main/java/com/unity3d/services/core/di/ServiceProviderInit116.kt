/*
 * Works as a function object that yields a GetInitializationRequest: it resolves the payload
 * builder and GetUniversalRequestForPayLoad from the registry and wraps them in
 * AndroidGetInitializationRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInit116(
    private val registry: ServicesRegistry
) : (() -> GetInitializationRequest) {
    /**
     * Every call constructs a new instance, and this provider keeps no copy of what it returns.
     */
    override operator fun invoke(): GetInitializationRequest {
        return AndroidGetInitializationRequest(
            registry.resolveService(ServiceKey("", GetInitializationRequestPayload::class)) as GetInitializationRequestPayload,
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad
        )
    }
}
