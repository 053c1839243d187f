/*
 * Supplies OfferwallManager by building AndroidOfferwallManager over the registry's
 * OfferwallAdapterBridge, the type from ServiceProviderInitializeClosure1x205. LoadOfferwallAd and
 * GetIsOfferwallAdReady resolve OfferwallManager under this same empty qualifier.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidOfferwallManager
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge

internal class ServiceProviderInitializeClosure1x206(private val registry: ServicesRegistry) : () -> OfferwallManager {

    override fun invoke(): OfferwallManager {
        return AndroidOfferwallManager(
            offerwallAdapterBridge = registry.resolveService<OfferwallAdapterBridge>(ServiceKey("", OfferwallAdapterBridge::class))
        )
    }
}
