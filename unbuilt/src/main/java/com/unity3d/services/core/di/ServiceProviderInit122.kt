/*
 * Provides GetCachedAsset from the registry's CacheRepository, Android Context and
 * CacheWebViewAssets. It constructs GetCachedAsset itself rather than an Android-prefixed
 * implementation.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheWebViewAssets
import com.unity3d.ads.core.domain.GetCachedAsset

internal class ServiceProviderInit122(
    private val registry: ServicesRegistry
) : (() -> GetCachedAsset) {
    /**
     * The Context is also resolved from the registry, so it has to be registered before this
     * provider runs.
     */
    override operator fun invoke(): GetCachedAsset {
        return GetCachedAsset(
            registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("", CacheWebViewAssets::class)) as CacheWebViewAssets
        )
    }
}
