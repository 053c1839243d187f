/*
 * Provides a GetRequestPolicy as a GetInitRequestPolicy built from SessionRepository.
 * ServiceProviderInit126 and 127 return the same interface type with different implementations.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class ServiceProviderInit124(
    private val registry: ServicesRegistry
) : (() -> GetRequestPolicy) {
    override operator fun invoke(): GetRequestPolicy {
        return GetInitRequestPolicy(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
