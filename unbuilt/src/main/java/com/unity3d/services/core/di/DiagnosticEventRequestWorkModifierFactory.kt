/*
 * Supplies a new DiagnosticEventRequestWorkModifier on each invoke, built from the
 * SessionRepository and LifecycleDataSource resolved from the ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier

import kotlin.jvm.functions.Function0

internal class DiagnosticEventRequestWorkModifierFactory(private val registry: ServicesRegistry) : Function0<DiagnosticEventRequestWorkModifier> {
    override fun invoke(): DiagnosticEventRequestWorkModifier {
        // Both lookups run on every invoke, not once when the factory is created.
        return DiagnosticEventRequestWorkModifier(registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", LifecycleDataSource::class)) as LifecycleDataSource)
    }
}
