/*
 * Creates a StoreMonitor on each invoke and hands it the StoreExceptionHandler from the registry.
 * ServiceProviderInitializeClosure1x175 returns that handler type as a
 * GatewayStoreExceptionHandler.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x173(private val registry: ServicesRegistry) : Function0<StoreMonitor> {

    override fun invoke(): StoreMonitor {
        return StoreMonitor(storeExceptionHandler = registry.resolveService(ServiceKey("", StoreExceptionHandler::class)) as StoreExceptionHandler)
    }

}
