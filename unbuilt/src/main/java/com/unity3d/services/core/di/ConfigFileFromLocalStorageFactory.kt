/*
 * Supplies a new ConfigFileFromLocalStorage on each invoke. It is given the ISDKDispatchers
 * resolved from the ServicesRegistry when invoke is called, not when the factory is created.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

import kotlin.jvm.functions.Function0

internal class ConfigFileFromLocalStorageFactory(private val registry: ServicesRegistry) : Function0<ConfigFileFromLocalStorage> {
    override fun invoke(): ConfigFileFromLocalStorage {
        return ConfigFileFromLocalStorage(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }
}
