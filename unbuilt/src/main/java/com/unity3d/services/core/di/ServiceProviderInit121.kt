/*
 * Assembles GetUniversalRequestSharedData from five registry entries: the timestamp source, the
 * session and device info repositories, the limited session token and the developer consent
 * repository. It depends on the types that ServiceProviderInit119 and ServiceProviderInit117
 * produce, and ServiceProviderInit120 in turn consumes the type it produces.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class ServiceProviderInit121(
    private val registry: ServicesRegistry
) : (() -> GetUniversalRequestSharedData) {
    /**
     * The argument order must match the AndroidGetUniversalRequestSharedData constructor, and each
     * cast fails at once on a mismatched entry.
     */
    override operator fun invoke(): GetUniversalRequestSharedData {
        return AndroidGetUniversalRequestSharedData(
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("", GetLimitedSessionToken::class)) as GetLimitedSessionToken,
            registry.resolveService(ServiceKey("", DeveloperConsentRepository::class)) as DeveloperConsentRepository
        )
    }
}
