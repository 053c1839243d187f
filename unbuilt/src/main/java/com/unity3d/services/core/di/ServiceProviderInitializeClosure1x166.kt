/*
 * Creates InitializeStateConfig from the dispatchers and an InitializeStateConfigWithLoader, which
 * is passed in as loadRemoteConfig. Both are looked up in the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x166(private val registry: ServicesRegistry): Function0<InitializeStateConfig> {

    override fun invoke(): InitializeStateConfig {
        // Named arguments keep this binding independent of the constructor's parameter order. The
        // loader is the type that ServiceProviderInitializeClosure1x167 constructs.
        return InitializeStateConfig(
            dispatchers = registry.resolveService(ServiceKey("",ISDKDispatchers::class)) as ISDKDispatchers,
            loadRemoteConfig = registry.resolveService(ServiceKey("",InitializeStateConfigWithLoader::class)) as InitializeStateConfigWithLoader,
        )
    }

}
