/*
 * Builds StoreEventListenerFactory from the StoreWebViewEventSender the registry resolves, the
 * same type ServiceProviderInitializeClosure1x174 constructs. Each invoke yields a new factory
 * around whichever sender is returned.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x176(private val registry: ServicesRegistry): Function0<StoreEventListenerFactory> {

    override fun invoke(): StoreEventListenerFactory {
        return StoreEventListenerFactory(
            webViewEventSender = registry.resolveService(ServiceKey("", StoreWebViewEventSender::class)) as StoreWebViewEventSender
        )
    }

}
