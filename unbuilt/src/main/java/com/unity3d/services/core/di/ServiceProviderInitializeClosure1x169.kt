/*
 * Provides InitializeStateError, one of the states that InitializeSDK receives. Each invoke builds
 * a new instance from the registry's SDK dispatchers, its only argument.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x169(private val registry: ServicesRegistry): Function0<InitializeStateError> {

    override fun invoke(): InitializeStateError {
        return InitializeStateError(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }

}
