/*
 * Delegates creation of a DataStore to the module's privacyFsmDataStore. It passes the Android
 * Context and the dispatcher registered under the io_dispatcher name. Unlike most closures here,
 * it also holds a UnityAdsModule, and it returns a star-projected DataStore.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import android.content.Context

import androidx.datastore.core.DataStore

internal class ServiceProviderInitializeClosure1x19(
	private val moduleInstance: UnityAdsModule,
	private val registry: ServicesRegistry
) : Function0<DataStore<*>> {
	override fun invoke(): DataStore<*> {
		return moduleInstance.privacyFsmDataStore(
			registry.resolveService(ServiceKey("", Context::class)) as Context,
			registry.resolveService(
				ServiceKey(
					"io_dispatcher",
					CoroutineDispatcher::class
				)
			) as CoroutineDispatcher
		)
	}
}
