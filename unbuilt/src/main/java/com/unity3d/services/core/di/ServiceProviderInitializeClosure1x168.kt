/*
 * Provides InitializeStateCreate, constructed on each invoke around the dispatchers object the
 * registry resolves. A wrongly typed registry entry fails the cast.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x168(private val registry: ServicesRegistry) : Function0<InitializeStateCreate> {

    override fun invoke(): InitializeStateCreate {
       return InitializeStateCreate(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }

}
