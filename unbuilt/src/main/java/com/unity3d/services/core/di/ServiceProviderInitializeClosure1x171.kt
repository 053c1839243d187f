/*
 * Builds InitializeStateLoadWeb from the dispatchers, the InitializeStateNetworkError state and
 * the HttpClient, all resolved from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x171(private val registry: ServicesRegistry): Function0<InitializeStateLoadWeb> {

    override fun invoke(): InitializeStateLoadWeb {
        // InitializeStateConfigWithLoader takes the same network-error dependency. Each of the two
        // receives whatever the registry returns for that key when its own provider is invoked.
        return InitializeStateLoadWeb(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            networkErrorState = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)) as InitializeStateNetworkError,
            httpClient = registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient
        )
    }

}
