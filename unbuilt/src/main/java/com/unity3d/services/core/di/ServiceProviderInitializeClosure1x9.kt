/*
 * Produces an F_2 by delegating to the module's showCoroutineScope method, passing it dependencies
 * resolved from the registry.
 */
package com.unity3d.services.core.di

import P7.D_2
import P7.F_2
import P7.n0_2

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x9(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<F_2> {
    override fun invoke(): F_2 {
        // Unlike the constructor-based factories, the result comes from a module method. Its
        // inputs are ISDKDispatchers, a D_2 named "sdk" and an n0_2 named "public_job", in that
        // positional order.
        return module.showCoroutineScope(
            registry.resolveService<com.unity3d.services.core.domain.ISDKDispatchers>(
                ServiceKey(
                    "",
                    com.unity3d.services.core.domain.ISDKDispatchers::class
                )
            ),
            registry.resolveService<D_2>(
                ServiceKey("sdk", D_2::class)
            ),
            registry.resolveService<n0_2>(
                ServiceKey(
                    "public_job",
                    n0_2::class
                )
            )
        )
    }
}
