/*
 * Requests a j from the module's universalRequestDataStore, using the empty-qualifier Context and
 * the "io_dispatcher" dispatcher. The wiring matches ServiceProviderInitializeClosure1x21 and 1x26
 * except for which module method is called.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import android.content.Context

import d0.j

internal class ServiceProviderInitializeClosure1x25(
	private val module: UnityAdsModule,
	private val registry: ServicesRegistry
) : () -> j {

	override fun invoke(): j {
		return module.universalRequestDataStore(
			applicationContext = registry.resolveService<Context>(ServiceKey("", Context::class)),
			fileIoDispatcher = registry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
		)
	}
}
