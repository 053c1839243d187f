/*
 * Builds AndroidAttribution from three registry lookups: the Android Context, the SDK dispatchers
 * and the SessionRepository. All three are resolved when invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x178(private val registry: ServicesRegistry): Function0<AndroidAttribution> {

    override fun invoke(): AndroidAttribution {
        // The arguments are named, so reordering them here is harmless. Each key must still match
        // the registered type, or the cast fails.
        return AndroidAttribution(
            context = registry.resolveService(ServiceKey("", Context::class)) as Context,
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }

}
