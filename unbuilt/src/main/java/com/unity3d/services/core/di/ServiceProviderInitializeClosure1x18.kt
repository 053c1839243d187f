/*
 * Produces a ByteStringDataSource by passing the PersistentStore keyed as privacy.pb to
 * UnityAdsModule.privacyDataStore. This is an overload different from the one
 * ServiceProviderInitializeClosure1x17 calls to build a PersistentStore.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import store.PersistentStore

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x18(
    private val moduleInstance : UnityAdsModule,
    private val registry : ServicesRegistry
) : Function0<ByteStringDataSource> {

    override fun invoke(): ByteStringDataSource {
        return moduleInstance.privacyDataStore(registry.resolveService(ServiceKey("privacy.pb", PersistentStore::class)) as PersistentStore)

    }

}
