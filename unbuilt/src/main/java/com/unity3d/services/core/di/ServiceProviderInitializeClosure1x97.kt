/*
 * Builds GetInitializationRequestPayload as an AndroidGetInitializationRequestPayload from five
 * registry entries: client info, the session repository, the device info repository, the legacy
 * user consent repository and the mediation init blob metadata reader.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequestPayload

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x97(private val registry: ServicesRegistry) : Function0<GetInitializationRequestPayload> {
    override fun invoke(): GetInitializationRequestPayload {
        // Lookups run in the listed order, each by class with an empty name. The last one reaches
        // the reader built over the "MEMORY" JsonStorage only if the registry backs that key with
        // the reader factory in this document. A failure in an earlier lookup stops the later
        // ones.
        return AndroidGetInitializationRequestPayload(
            registry.resolveService<GetClientInfo>(
                ServiceKey("", GetClientInfo::class)
            ),
            registry.resolveService<SessionRepository>(
                ServiceKey("", SessionRepository::class)
            ),
            registry.resolveService<DeviceInfoRepository>(
                ServiceKey("", DeviceInfoRepository::class)
            ),
            registry.resolveService<LegacyUserConsentRepository>(
                ServiceKey("", LegacyUserConsentRepository::class)
            ),
            registry.resolveService<MediationInitBlobMetadataReader>(
                ServiceKey("", MediationInitBlobMetadataReader::class)
            )
        )
    }
}
