/*
 * Supplies GetOmData as a new CommonGetOmData on each invoke, built on the
 * OpenMeasurementRepository resolved from the ServicesRegistry. A wrongly typed entry makes the
 * cast throw.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.GetOmData

import kotlin.jvm.functions.Function0

internal class GetOmDataFactory(private val registry: ServicesRegistry) : Function0<GetOmData> {
    override fun invoke(): GetOmData {
        return CommonGetOmData(registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository)
    }
}
