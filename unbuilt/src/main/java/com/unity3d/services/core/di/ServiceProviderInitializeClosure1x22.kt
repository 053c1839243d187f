/*
 * Wraps the j registered under "native_configuration.pb" in a ByteStringDataSource. It calls the
 * nativeConfigurationDataStore overload that takes a j, not the Context-and-dispatcher overload
 * that ServiceProviderInitializeClosure1x21 calls.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import d0.j

internal class ServiceProviderInitializeClosure1x22(
	private val module: UnityAdsModule,
	private val registry: ServicesRegistry
) : () -> ByteStringDataSource {

	override fun invoke(): ByteStringDataSource {
		return module.nativeConfigurationDataStore(
			nativeConfigurationDataStore = registry.resolveService<j>(ServiceKey("native_configuration.pb", j::class))
		)
	}
}
