/*
 * Assembles AndroidBuildHeaderBiddingToken, the widest factory here, from eleven registry entries.
 * They cover id generation, client info, shared data timestamps, the limited session token,
 * initialization data, the device, session, campaign and TCF repositories, test data info and the
 * offerwall manager. Each is resolved with an empty name, so each type must be registered under
 * that key before invoke runs. Calling invoke may cascade through other factories. For example,
 * GetInitializationData, when backed by its factory here, itself resolves the initialization
 * payload and shared data builders.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken
import com.unity3d.ads.core.domain.AndroidTestDataInfo
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x93(private val registry: ServicesRegistry) : Function0<BuildHeaderBiddingToken> {
    override fun invoke(): BuildHeaderBiddingToken {
        // Arguments are positional and resolved left to right. GetByteStringId may come from the
        // object factory, which builds a new instance per call. SessionRepository and
        // DeviceInfoRepository are also needed by the initialization payload factory, so the same
        // keys can be resolved more than once in one chain.
        return AndroidBuildHeaderBiddingToken(
            registry.resolveService<GetByteStringId>(
                ServiceKey(
                    "",
                    GetByteStringId::class
                )
            ),
            registry.resolveService<GetClientInfo>(
                ServiceKey(
                    "",
                    GetClientInfo::class
                )
            ),
            registry.resolveService<GetSharedDataTimestamps>(
                ServiceKey(
                    "",
                    GetSharedDataTimestamps::class
                )
            ),
            registry.resolveService<GetLimitedSessionToken>(
                ServiceKey(
                    "",
                    GetLimitedSessionToken::class
                )
            ),
            registry.resolveService<GetInitializationData>(
                ServiceKey(
                    "",
                    GetInitializationData::class
                )
            ),
            registry.resolveService<DeviceInfoRepository>(
                ServiceKey(
                    "",
                    DeviceInfoRepository::class
                )
            ),
            registry.resolveService<SessionRepository>(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            ),
            registry.resolveService<CampaignRepository>(
                ServiceKey(
                    "",
                    CampaignRepository::class
                )
            ),
            registry.resolveService<TcfRepository>(
                ServiceKey(
                    "",
                    TcfRepository::class
                )
            ),
            registry.resolveService<AndroidTestDataInfo>(
                ServiceKey(
                    "",
                    AndroidTestDataInfo::class
                )
            ),
            registry.resolveService<OfferwallManager>(
                ServiceKey(
                    "",
                    OfferwallManager::class
                )
            )
        )
    }
}
