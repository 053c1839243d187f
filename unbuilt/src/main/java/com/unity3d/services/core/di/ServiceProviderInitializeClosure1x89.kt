/*
 * Supplies CacheFile as a CommonCacheFile built over the cache repository and the diagnostic event
 * sender from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x89(private val registry: ServicesRegistry) : Function0<CacheFile> {
    override fun invoke(): CacheFile {
        // Both lookups use the same keys as the CleanAssets factory, so the two use cases get
        // whatever CacheRepository and SendDiagnosticEvent the registry returns for those keys.
        return CommonCacheFile(
            registry.resolveService<CacheRepository>(
                ServiceKey("", CacheRepository::class)
            ),
            registry.resolveService<SendDiagnosticEvent>(
                ServiceKey("", SendDiagnosticEvent::class)
            )
        )
    }
}
