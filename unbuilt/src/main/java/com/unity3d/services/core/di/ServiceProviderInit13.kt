/*
 * Has the same shape as ServiceProviderInit12 but delegates to
 * UnityAdsModule.offerwallSignalsCoroutineScope. It passes the SDK dispatchers, the D_2 entry
 * named "sdk" and the Job named "public_job", so both scope providers make the same three lookups.
 */
package com.unity3d.services.core.di

import P7.D_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import com.unity3d.services.core.domain.ISDKDispatchers

internal class ServiceProviderInit13(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : (() -> CoroutineScope) {
    override operator fun invoke(): CoroutineScope {
        return module.offerwallSignalsCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", D_2::class)) as D_2,
            registry.resolveService(ServiceKey("public_job", Job::class)) as Job
        )
    }
}
