/*
 * Wraps the j registered under "glinfo.pb" in a ByteStringDataSource through the one-argument
 * glInfoDataStore overload. ServiceProviderInitializeClosure1x23 calls the three-argument form
 * instead.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import d0.j

internal class ServiceProviderInitializeClosure1x24(
	private val module: UnityAdsModule,
	private val registry: ServicesRegistry
) : () -> ByteStringDataSource {

	override fun invoke(): ByteStringDataSource {
		return module.glInfoDataStore(
			glInfoDataStore = registry.resolveService<j>(ServiceKey("glinfo.pb", j::class))
		)
	}
}
