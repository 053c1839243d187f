/*
 * Supplies IsOMActivated as a new CommonIsOMActivated on each invoke. It is backed by the
 * OpenMeasurementRepository resolved from the ServicesRegistry under the same key the other OM
 * factories use.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.IsOMActivated

import kotlin.jvm.functions.Function0

internal class IsOMActivatedFactory(private val registry: ServicesRegistry) : Function0<IsOMActivated> {
    override fun invoke(): IsOMActivated {
        return CommonIsOMActivated(registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository)
    }
}
