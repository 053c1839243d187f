/*
 * Supplies CleanAssets as a CommonCleanAssets built over the cache repository and the diagnostic
 * event sender, both resolved when invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CleanAssets
import com.unity3d.ads.core.domain.CommonCleanAssets
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x90(private val registry: ServicesRegistry) : Function0<CleanAssets> {
    override fun invoke(): CleanAssets {
        // The dependencies match those of the CacheFile factory. Arguments are positional, with
        // CacheRepository first and SendDiagnosticEvent second, matching the constructor.
        return CommonCleanAssets(
            registry.resolveService<CacheRepository>(
                ServiceKey(
                    "",
                    CacheRepository::class
                )
            ),
            registry.resolveService<SendDiagnosticEvent>(
                ServiceKey(
                    "",
                    SendDiagnosticEvent::class
                )
            )
        )
    }
}
