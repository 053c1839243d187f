/*
 * Builds an OfferwallAdapterBridge around the CoroutineScope registered under "offerwall_scope".
 * An unqualified CoroutineScope lookup would not match this key, so the string must stay in step
 * with where the scope is registered.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineScope

import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge

internal class ServiceProviderInitializeClosure1x205(private val registry: ServicesRegistry) : () -> OfferwallAdapterBridge {

    override fun invoke(): OfferwallAdapterBridge {
        return OfferwallAdapterBridge(
            offerwallCoroutineScope = registry.resolveService<CoroutineScope>(
                ServiceKey("offerwall_scope", CoroutineScope::class)
            )
        )
    }
}
