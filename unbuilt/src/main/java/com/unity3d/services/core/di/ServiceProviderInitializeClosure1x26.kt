/*
 * Requests a j from the module's iapTransactionDataStore, given the empty-qualifier Context and
 * the "io_dispatcher" dispatcher. Each invoke calls the module again, so reuse of a single j
 * depends on the module or the registry.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import android.content.Context

import d0.j

internal class ServiceProviderInitializeClosure1x26(
	private val module: UnityAdsModule,
	private val registry: ServicesRegistry
) : () -> j {

	override fun invoke(): j {
		return module.iapTransactionDataStore(
			applicationContext = registry.resolveService<Context>(ServiceKey("", Context::class)),
			fileIoDispatcher = registry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
		)
	}
}
