/*
 * Produces a GetInitializationCompletedRequest on demand: invoking the class resolves
 * GetUniversalRequestForPayLoad and DeviceInfoRepository from the registry and hands them to
 * AndroidGetInitializationCompletedRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class ServiceProviderInit115(
    private val registry: ServicesRegistry
) : (() -> GetInitializationCompletedRequest) {
    /**
     * The arguments resolve left to right, and a registry entry of the wrong type makes its cast
     * throw.
     */
    override operator fun invoke(): GetInitializationCompletedRequest {
        return AndroidGetInitializationCompletedRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
