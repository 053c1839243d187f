/*
 * Supplies InitializeOMSDK as a new AndroidInitializeOMSDK on each invoke, resolving its four
 * dependencies from the ServicesRegistry at call time.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidInitializeOMSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK

import kotlin.jvm.functions.Function0

internal class InitializeOMSDKFactory(private val registry: ServicesRegistry) : Function0<InitializeOMSDK> {
    override fun invoke(): InitializeOMSDK {
        // Arguments follow constructor order: Context, SendDiagnosticEvent, SessionRepository,
        // then OpenMeasurementRepository. Any cast throws ClassCastException if the registry
        // returns another type for that key.
        return AndroidInitializeOMSDK(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository)
    }
}
