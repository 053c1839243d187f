/*
 * Supplies a new BackgroundWorker on each invoke, passing it the Android Context resolved from the
 * ServicesRegistry. A non-Context entry makes the cast throw.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.work.BackgroundWorker

import kotlin.jvm.functions.Function0

internal class BackgroundWorkerFactory(private val registry: ServicesRegistry) : Function0<BackgroundWorker> {
    override fun invoke(): BackgroundWorker {
        return BackgroundWorker(registry.resolveService(ServiceKey("", Context::class)) as Context)
    }
}
