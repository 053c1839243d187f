/*
 * A singleton provider with no fields that never touches the registry. Every invoke returns a new
 * GatewayStoreExceptionHandler, typed only as StoreExceptionHandler.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreExceptionHandler

import kotlin.jvm.functions.Function0

internal object ServiceProviderInitializeClosure1x175 : Function0<StoreExceptionHandler> {

    override fun invoke(): StoreExceptionHandler {
        return GatewayStoreExceptionHandler()
    }

}
