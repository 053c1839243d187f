/*
 * Builds GetInitializationData as an AndroidGetInitializationData from the initialization request
 * payload builder and the universal request shared data builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationData
import com.unity3d.ads.core.domain.GetInitializationData

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x95(private val registry: ServicesRegistry) : Function0<GetInitializationData> {
    override fun invoke(): GetInitializationData {
        // The payload builder, when produced by its factory in this document, first resolves five
        // more dependencies. The shared data builder is resolved only after that lookup returns,
        // since arguments evaluate left to right.
        return AndroidGetInitializationData(
            registry.resolveService<com.unity3d.ads.core.domain.GetInitializationRequestPayload>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.domain.GetInitializationRequestPayload::class
                )
            ),
            registry.resolveService<com.unity3d.ads.core.domain.GetUniversalRequestSharedData>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.domain.GetUniversalRequestSharedData::class
                )
            )
        )
    }
}
