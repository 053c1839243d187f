/*
 * Provides InitializeStateReset, the first state passed to InitializeSDK after the config loader.
 * Each invoke wraps the registry's SDK dispatchers in a new instance.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x172(private val registry: ServicesRegistry)  : Function0<InitializeStateReset> {

    override fun invoke(): InitializeStateReset {
        return InitializeStateReset(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }

}
