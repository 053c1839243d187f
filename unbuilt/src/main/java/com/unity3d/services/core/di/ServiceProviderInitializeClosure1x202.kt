/*
 * Creates an AndroidGetIsAdActivity backed by the registry's SessionRepository.
 * ServiceProviderInitializeClosure1x204 resolves this type and passes it to
 * AndroidHandleFocusCounters alongside the same SessionRepository key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity

internal class ServiceProviderInitializeClosure1x202(private val registry: ServicesRegistry) : () -> AndroidGetIsAdActivity {

    override fun invoke(): AndroidGetIsAdActivity {
        return AndroidGetIsAdActivity(
            sessionRepository = registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class))
        )
    }
}
