/*
 * Asks the module's nativeConfigurationDataStore for a j, passing the empty-qualifier Context and
 * the "io_dispatcher" dispatcher. ServiceProviderInitializeClosure1x22 separately resolves a j
 * under "native_configuration.pb".
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import android.content.Context

import d0.j

internal class ServiceProviderInitializeClosure1x21(
	private val module: UnityAdsModule,
	private val registry: ServicesRegistry
) : () -> j {

	override fun invoke(): j {
		return module.nativeConfigurationDataStore(
			applicationContext = registry.resolveService<Context>(ServiceKey("", Context::class)),
			fileIoDispatcher = registry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
		)
	}
}
