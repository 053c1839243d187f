/*
 * Supplies MediationInitBlobMetadataReader directly, constructing it over a JsonStorage.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x96(private val registry: ServicesRegistry) : Function0<MediationInitBlobMetadataReader> {
    /**
     * The JsonStorage used is the one registered under the "MEMORY" name. A JsonStorage registered
     * under any other name would not be chosen here.
     */
    override fun invoke(): MediationInitBlobMetadataReader =
        MediationInitBlobMetadataReader(
            registry.resolveService<com.unity3d.services.core.misc.JsonStorage>(
                ServiceKey(
                    "MEMORY",
                    com.unity3d.services.core.misc.JsonStorage::class
                )
            )
        )
}
