/*
 * Builds the GetHeaderBiddingToken use case as a CommonGetHeaderBiddingToken that combines a
 * BuildHeaderBiddingToken, a FetchSignalsAndSendUseCase and the SessionRepository, all taken from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x92(private val registry: ServicesRegistry) : Function0<GetHeaderBiddingToken> {
    override fun invoke(): GetHeaderBiddingToken {
        // If the registry backs BuildHeaderBiddingToken with the factory in this document,
        // resolving it first runs that factory's eleven lookups. Invoking this one can therefore
        // trigger a long chain of resolutions before FetchSignalsAndSendUseCase and
        // SessionRepository are fetched.
        return CommonGetHeaderBiddingToken(
            registry.resolveService<com.unity3d.ads.core.domain.BuildHeaderBiddingToken>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.domain.BuildHeaderBiddingToken::class
                )
            ),
            registry.resolveService<com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase::class
                )
            ),
            registry.resolveService<SessionRepository>(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            )
        )
    }
}
