/*
 * Builds GetOtherRequestPolicy over SessionRepository and exposes it as a GetRequestPolicy. It has
 * the same return type and dependency as ServiceProviderInit124 and 126 but a different
 * implementation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class ServiceProviderInit127(
    private val registry: ServicesRegistry
) : (() -> GetRequestPolicy) {
    override operator fun invoke(): GetRequestPolicy {
        return GetOtherRequestPolicy(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
