/*
 * Supplies GetLatestWebViewConfiguration, built directly from the registry's
 * WebviewConfigurationDataSource. The provider holds no state of its own and constructs a new use
 * case on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

internal class ServiceProviderInit125(
    private val registry: ServicesRegistry
) : (() -> GetLatestWebViewConfiguration) {
    override operator fun invoke(): GetLatestWebViewConfiguration {
        return GetLatestWebViewConfiguration(
            registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class)) as WebviewConfigurationDataSource
        )
    }
}
