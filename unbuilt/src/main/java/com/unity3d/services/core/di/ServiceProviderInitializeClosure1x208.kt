/*
 * Creates a GetIsOfferwallAdReady over the same empty-qualifier OfferwallManager key that
 * LoadOfferwallAd uses. Readiness checks and loads therefore resolve one registry entry for the
 * manager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.domain.offerwall.GetIsOfferwallAdReady

internal class ServiceProviderInitializeClosure1x208(private val registry: ServicesRegistry) : () -> GetIsOfferwallAdReady {

    override fun invoke(): GetIsOfferwallAdReady {
        return GetIsOfferwallAdReady(
            offerwallManager = registry.resolveService<OfferwallManager>(ServiceKey("", OfferwallManager::class))
        )
    }
}
