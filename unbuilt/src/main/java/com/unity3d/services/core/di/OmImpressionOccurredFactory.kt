/*
 * Supplies OmImpressionOccurred as a new AndroidOmImpressionOccurred on each invoke, built from
 * two dependencies resolved from the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

import kotlin.jvm.functions.Function0

internal class OmImpressionOccurredFactory(private val registry: ServicesRegistry) : Function0<OmImpressionOccurred> {
    override fun invoke(): OmImpressionOccurred {
        // Uses the same two keys as the OM session and interaction factories. A mistyped entry
        // under either key makes its cast throw ClassCastException.
        return AndroidOmImpressionOccurred(registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
