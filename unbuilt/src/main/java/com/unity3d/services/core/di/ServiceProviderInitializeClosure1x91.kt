/*
 * Provides GetAdObject as a CommonGetAdObject over the registry's AdRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x91(private val registry: ServicesRegistry) :
    Function0<GetAdObject> {
    /**
     * Each invoke resolves AdRepository under an empty name and wraps it in a new
     * CommonGetAdObject.
     */
    override fun invoke(): GetAdObject =
        CommonGetAdObject(
            registry.resolveService<AdRepository>(
                ServiceKey(
                    "",
                    AdRepository::class
                )
            )
        )
}
