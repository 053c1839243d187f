/*
 * Supplies GetLimitedSessionToken: when invoked, it looks up the device info, session and
 * mediation repositories in the registry and constructs AndroidGetLimitedSessionToken with them in
 * that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetLimitedSessionToken
import com.unity3d.ads.core.domain.GetLimitedSessionToken

internal class ServiceProviderInit117(
    private val registry: ServicesRegistry
) : (() -> GetLimitedSessionToken) {
    /**
     * The three lookups run in argument order, and an entry of the wrong type makes the matching
     * cast throw before the constructor runs.
     */
    override operator fun invoke(): GetLimitedSessionToken {
        return AndroidGetLimitedSessionToken(
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", MediationRepository::class)) as MediationRepository
        )
    }
}
