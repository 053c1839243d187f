/*
 * Supplies a new AndroidOmInteraction on each invoke, built from the OpenMeasurementRepository and
 * SendDiagnosticEvent resolved from the shared ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmInteraction

import kotlin.jvm.functions.Function0

internal class AndroidOmInteractionFactory(private val registry: ServicesRegistry) : Function0<AndroidOmInteraction> {
    override fun invoke(): AndroidOmInteraction {
        // Each cast throws ClassCastException if the registry returns another type for that key.
        return AndroidOmInteraction(registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
