/*
 * Provides GetUniversalRequestForPayLoad, the builder that ServiceProviderInit115, 116 and 128
 * resolve. It wraps the registry's GetUniversalRequestSharedData in
 * AndroidGetUniversalRequestForPayLoad.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class ServiceProviderInit120(
    private val registry: ServicesRegistry
) : (() -> GetUniversalRequestForPayLoad) {
    override operator fun invoke(): GetUniversalRequestForPayLoad {
        return AndroidGetUniversalRequestForPayLoad(
            registry.resolveService(ServiceKey("", GetUniversalRequestSharedData::class)) as GetUniversalRequestSharedData
        )
    }
}
