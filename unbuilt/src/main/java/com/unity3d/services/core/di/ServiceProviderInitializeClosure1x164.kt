/*
 * Builds the InitializeSDK task by pulling nine collaborators out of the ServicesRegistry it was
 * given: the SDK dispatchers, the local config file loader and seven initialize-state tasks from
 * reset through complete. The registry is kept as a field, so every lookup happens when invoke
 * runs rather than when the provider is constructed, and each invoke creates a new InitializeSDK.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x164(private val registry: ServicesRegistry): Function0<InitializeSDK> {

    /**
     * The arguments are positional, so their order must match InitializeSDK's constructor
     * parameters. Kotlin resolves them left to right. A registry entry of the wrong type fails its
     * cast with a ClassCastException before any task is built.
     */
    override fun invoke(): InitializeSDK {
        return InitializeSDK(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class))as ConfigFileFromLocalStorage,
            registry.resolveService(ServiceKey("", InitializeStateReset::class)) as InitializeStateReset,
            registry.resolveService(ServiceKey("", InitializeStateError::class)) as InitializeStateError,
            registry.resolveService(ServiceKey("", InitializeStateConfig::class)) as InitializeStateConfig,
            registry.resolveService(ServiceKey("", InitializeStateCreate::class)) as InitializeStateCreate,
            registry.resolveService(ServiceKey("", InitializeStateLoadCache::class)) as InitializeStateLoadCache,
            registry.resolveService(ServiceKey("", InitializeStateLoadWeb::class))  as InitializeStateLoadWeb,
            registry.resolveService(ServiceKey("", InitializeStateComplete::class)) as InitializeStateComplete
        )
    }

}
