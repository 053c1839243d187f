/*
 * Assembles AndroidHandleFocusCounters from four registry entries: SessionRepository,
 * FocusRepository, AndroidGetIsAdActivity and the "default_dispatcher" CoroutineDispatcher.
 * FocusRepository and AndroidGetIsAdActivity are the types ServiceProviderInitializeClosure1x201
 * and 1x202 build. All four must be registered before invoke resolves them.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity
import com.unity3d.ads.core.domain.AndroidHandleFocusCounters

internal class ServiceProviderInitializeClosure1x204(private val registry: ServicesRegistry) : () -> AndroidHandleFocusCounters {

    override fun invoke(): AndroidHandleFocusCounters {
        // FocusRepository asks for the same "default_dispatcher" key, so both objects get whatever
        // that one key yields.
        return AndroidHandleFocusCounters(
            sessionRepository = registry.resolveService<SessionRepository>(ServiceKey("", SessionRepository::class)),
            focusRepository = registry.resolveService<FocusRepository>(ServiceKey("", FocusRepository::class)),
            androidGetIsAdActivity = registry.resolveService<AndroidGetIsAdActivity>(ServiceKey("", AndroidGetIsAdActivity::class)),
            defaultDispatcher = registry.resolveService<CoroutineDispatcher>(ServiceKey("default_dispatcher", CoroutineDispatcher::class))
        )
    }
}
