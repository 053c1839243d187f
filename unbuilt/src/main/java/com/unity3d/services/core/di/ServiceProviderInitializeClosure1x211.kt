/*
 * Builds CleanUpWhenOpportunityExpires with only the "default_dispatcher" CoroutineDispatcher.
 * That is the key FocusRepository and AndroidHandleFocusCounters use, not the "io_dispatcher" used
 * by the factories in 1x21, 1x23, 1x25 and 1x26.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires

internal class ServiceProviderInitializeClosure1x211(private val registry: ServicesRegistry): () -> CleanUpWhenOpportunityExpires {

    override fun invoke(): CleanUpWhenOpportunityExpires {
        return CleanUpWhenOpportunityExpires(
            defaultDispatcher = registry.resolveService<CoroutineDispatcher>(ServiceKey("default_dispatcher", CoroutineDispatcher::class))
        )
    }
}
