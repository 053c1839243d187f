/*
 * Creates an AdPlayerScope around the Dispatcher registered under the default_dispatcher name. It
 * picks its dispatcher by a named key instead of going through ISDKDispatchers.
 */
package com.unity3d.services.core.di

import dispatch.Dispatcher

import com.unity3d.ads.adplayer.AdPlayerScope

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x179(private val registry: ServicesRegistry): Function0<AdPlayerScope> {

    override fun invoke(): AdPlayerScope {
        return AdPlayerScope(
            dispatcher = registry.resolveService(ServiceKey("default_dispatcher", Dispatcher::class)) as Dispatcher,
        )
    }

}
