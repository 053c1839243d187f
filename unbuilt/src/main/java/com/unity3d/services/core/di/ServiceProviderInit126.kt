/*
 * Returns a GetRequestPolicy as a GetOperativeEventRequestPolicy over SessionRepository. It shares
 * its result type and dependency with ServiceProviderInit124 and 127 and differs only in the
 * implementation it constructs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class ServiceProviderInit126(
    private val registry: ServicesRegistry
) : (() -> GetRequestPolicy) {
    override operator fun invoke(): GetRequestPolicy {
        return GetOperativeEventRequestPolicy(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
