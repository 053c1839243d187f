/*
 * Assembles InitializeStateConfigWithLoader, which InitializeStateConfig receives as its
 * remote-config loader. It is built from four registry lookups: the dispatchers, the network-error
 * state, token storage and the SDK metrics sender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x167(private val registry: ServicesRegistry): Function0<InitializeStateConfigWithLoader> {

    override fun invoke(): InitializeStateConfigWithLoader {
        // Every invoke resolves all four dependencies again, so each new loader gets whatever the
        // registry returns at that moment. A lookup of the wrong type fails its cast, and no
        // loader is created.
        return InitializeStateConfigWithLoader(
            dispatchers = registry.resolveService(ServiceKey("",  ISDKDispatchers::class)) as ISDKDispatchers,
            networkErrorState = registry.resolveService(ServiceKey("",InitializeStateNetworkError::class)) as InitializeStateNetworkError,
            tokenStorage = registry.resolveService(ServiceKey("",TokenStorage::class)) as TokenStorage,
            sdkMetricsSender = registry.resolveService(ServiceKey("",SDKMetricsSender::class)) as SDKMetricsSender
        )
    }

}
