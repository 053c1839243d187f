/*
 * Creates a LoadOfferwallAd over the registry's OfferwallManager, which
 * ServiceProviderInitializeClosure1x206 builds as AndroidOfferwallManager. A new LoadOfferwallAd
 * is constructed on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.domain.offerwall.LoadOfferwallAd

internal class ServiceProviderInitializeClosure1x207(private val registry: ServicesRegistry) : () -> LoadOfferwallAd {

    override fun invoke(): LoadOfferwallAd {
        return LoadOfferwallAd(
            offerwallManager = registry.resolveService<OfferwallManager>(ServiceKey("", OfferwallManager::class))
        )
    }
}
