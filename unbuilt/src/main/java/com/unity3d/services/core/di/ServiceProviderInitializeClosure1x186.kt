/*
 * Creates CacheWebViewAssets as an AndroidCacheWebViewAssets, fed by the CacheRepository and
 * SessionRepository from the registry. ServiceProviderInitializeClosure1x187 takes this type as
 * its last dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidCacheWebViewAssets
import com.unity3d.ads.core.domain.CacheWebViewAssets

internal class ServiceProviderInitializeClosure1x186(private val registry: ServicesRegistry) :
	Function0<CacheWebViewAssets> {
		override fun invoke(): CacheWebViewAssets {
			return AndroidCacheWebViewAssets(
				registry.resolveService(
					ServiceKey("", CacheRepository::class)
				) as CacheRepository,
				registry.resolveService(
					ServiceKey("", SessionRepository::class)
				) as SessionRepository,
			)
		}
	}
