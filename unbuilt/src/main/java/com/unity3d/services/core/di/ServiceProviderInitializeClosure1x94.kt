/*
 * Supplies TokenNumberProvider as a CommonTokenNumberProvider reading from the registry's
 * SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonTokenNumberProvider
import com.unity3d.ads.core.domain.TokenNumberProvider

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x94(private val registry: ServicesRegistry) : Function0<TokenNumberProvider> {
    override fun invoke(): TokenNumberProvider {
        // SessionRepository is the sole dependency, resolved under an empty name like the other
        // session lookups in this document, so all of them ask the registry for the same key.
        return CommonTokenNumberProvider(
            registry.resolveService<SessionRepository>(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            )
        )
    }
}
