/*
 * Supplies GetInitializationState as a CommonGetInitializationState over the session repository
 * and the SDK properties manager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.GetInitializationState

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x98(private val registry: ServicesRegistry) : Function0<GetInitializationState> {
    override fun invoke(): GetInitializationState {
        // Both are looked up by class with an empty name. SessionRepository resolves first, then
        // SDKPropertiesManager, matching the constructor's parameter order. A new
        // CommonGetInitializationState is made on every invoke.
        return CommonGetInitializationState(
            registry.resolveService<SessionRepository>(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            ),
            registry.resolveService<SDKPropertiesManager>(
                ServiceKey(
                    "",
                    SDKPropertiesManager::class
                )
            )
        )
    }
}
