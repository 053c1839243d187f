/*
 * Supplies a CoroutineScope by delegating to UnityAdsModule.scarSignalsCoroutineScope. It passes
 * the SDK dispatchers and two entries resolved under named keys: D_2 under "sdk" and Job under
 * "public_job".
 */
package com.unity3d.services.core.di

import P7.D_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import com.unity3d.services.core.domain.ISDKDispatchers

internal class ServiceProviderInit12(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : (() -> CoroutineScope) {
    /**
     * The module builds the scope, and this class only gathers its inputs.
     */
    override operator fun invoke(): CoroutineScope {
        return module.scarSignalsCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", D_2::class)) as D_2,
            registry.resolveService(ServiceKey("public_job", Job::class)) as Job
        )
    }
}
