/*
 * Produces a PersistentStore by delegating to UnityAdsModule.privacyDataStore. It passes in the
 * Android Context and the Dispatcher looked up under the io_dispatcher name, and leaves how the
 * store is built to the module.
 */
package com.unity3d.services.core.di

import dispatch.Dispatcher

import android.content.Context

import store.PersistentStore

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x17(
    private val moduleInstance : UnityAdsModule,
    private val registry: ServicesRegistry
): Function0<PersistentStore> {

    override fun invoke(): PersistentStore {
        return moduleInstance.privacyDataStore(
            context = registry.resolveService(ServiceKey("", Context::class)) as Context,
            ioDispatcher = registry.resolveService(ServiceKey("io_dispatcher", Dispatcher::class)) as Dispatcher,
        )
    }

}
