/*
 * Wraps the j registered under the qualifier "privacy_fsm.pb" in a ByteStringDataSource via the
 * module's privacyFsmDataStore. The j must be registered under exactly that string for this lookup
 * to match it.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import d0.j

internal class ServiceProviderInitializeClosure1x20(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> ByteStringDataSource {

    override fun invoke(): ByteStringDataSource {
        return module.privacyFsmDataStore(
            privacyFsmDataStore = registry.resolveService<j>(ServiceKey("privacy_fsm.pb", j::class))
        )
    }
}
