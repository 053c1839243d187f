/*
 * Supplies InitializeStateComplete, whose only dependency is the SDK dispatchers object. That
 * object is resolved from the registry on every invoke, and each call constructs a new instance.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x165(private val registry: ServicesRegistry): Function0<InitializeStateComplete> {

    override fun invoke(): InitializeStateComplete {
        return InitializeStateComplete(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }

}
