/*
 * Supplies OmFinishSession as a new AndroidOmFinishSession on each invoke, built from the
 * OpenMeasurementRepository and SendDiagnosticEvent resolved from the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession

import kotlin.jvm.functions.Function0

internal class OmFinishSessionFactory(private val registry: ServicesRegistry) : Function0<OmFinishSession> {
    override fun invoke(): OmFinishSession {
        // The repository comes first and diagnostics second, matching the constructor. Both
        // lookups repeat on every invoke.
        return AndroidOmFinishSession(registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
