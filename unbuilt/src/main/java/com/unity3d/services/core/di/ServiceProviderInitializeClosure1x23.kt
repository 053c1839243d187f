/*
 * Obtains a j from the module's glInfoDataStore, passing the empty-qualifier Context, the
 * "io_dispatcher" dispatcher and a d_2 registered under "glinfo". These arguments are positional,
 * so their order must match glInfoDataStore's parameter order.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import android.content.Context

import d0.d_2
import d0.j

internal class ServiceProviderInitializeClosure1x23(
	private val module: UnityAdsModule,
	private val registry: ServicesRegistry
) : () -> j {

	override fun invoke(): j {
		return module.glInfoDataStore(
			registry.resolveService<Context>(ServiceKey("", Context::class)),
			registry.resolveService<CoroutineDispatcher>(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
			registry.resolveService<d_2>(ServiceKey("glinfo", d_2::class))
		)
	}
}
