/*
 * Delegates to UnityAdsModule. Each invoke resolves the DiagnosticEventRepository from the
 * ServicesRegistry and returns whatever module.publicApiJob builds from it.
 */
package com.unity3d.services.core.di

import P7.n0_2

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository

import kotlin.jvm.functions.Function0

internal class PublicApiJobFactory(private val module: UnityAdsModule, private val registry: ServicesRegistry) : Function0<n0_2> {
    override fun invoke(): n0_2 {
        return module.publicApiJob(registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository)
    }
}
