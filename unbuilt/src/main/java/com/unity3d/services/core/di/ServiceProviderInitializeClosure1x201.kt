/*
 * Builds a FocusRepository from the registry's AndroidGetLifecycleFlow and the dispatcher
 * registered under "default_dispatcher". The qualifier matters because other CoroutineDispatcher
 * keys exist, such as "io_dispatcher", and an empty-qualifier lookup would be a different key.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.domain.AndroidGetLifecycleFlow

internal class ServiceProviderInitializeClosure1x201(private val registry: ServicesRegistry) : () -> FocusRepository {

    override fun invoke(): FocusRepository {
        return FocusRepository(
            androidGetLifecycleFlow = registry.resolveService<AndroidGetLifecycleFlow>(ServiceKey("", AndroidGetLifecycleFlow::class)),
            defaultDispatcher = registry.resolveService<CoroutineDispatcher>(ServiceKey("default_dispatcher", CoroutineDispatcher::class))
        )
    }
}
