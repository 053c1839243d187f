/*
 * Provides GetPrivacyUpdateRequest, constructed from the GetUniversalRequestForPayLoad type that
 * ServiceProviderInit120 produces. ServiceProviderInit115 and 116 also resolve that payload
 * builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInit128(
    private val registry: ServicesRegistry
) : (() -> GetPrivacyUpdateRequest) {
    override operator fun invoke(): GetPrivacyUpdateRequest {
        return GetPrivacyUpdateRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad
        )
    }
}
