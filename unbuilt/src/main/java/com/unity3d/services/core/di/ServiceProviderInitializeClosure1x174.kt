/*
 * Wraps the registry's IEventSender in a new StoreWebViewEventSender on each invoke. This is the
 * type that ServiceProviderInitializeClosure1x176 looks up to build StoreEventListenerFactory, so
 * these providers form a chain.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.StoreWebViewEventSender

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x174(private val registry: ServicesRegistry): Function0<StoreWebViewEventSender> {

    override fun invoke(): StoreWebViewEventSender {
        return StoreWebViewEventSender(
            eventSender = registry.resolveService(ServiceKey("", IEventSender::class)) as IEventSender
        )
    }

}
