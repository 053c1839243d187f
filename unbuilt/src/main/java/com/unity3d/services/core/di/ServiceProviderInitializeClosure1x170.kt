/*
 * Provides InitializeStateLoadCache, another state that InitializeSDK receives. Each invoke builds
 * a new instance whose only dependency, the SDK dispatchers, comes from the registry at call time.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x170(private val registry: ServicesRegistry): Function0<InitializeStateLoadCache> {

    override fun invoke(): InitializeStateLoadCache {
        return InitializeStateLoadCache(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }

}
