/*
 * Builds the initialization gate: each invoke creates a new CommonShouldAllowInitialization from
 * five services looked up by type under the empty qualifier. Lookups happen inside invoke, not
 * when the closure is built, so every dependency must be registered before invoke runs. That
 * includes the CheckForGameIdAndTestModeChanges type that ServiceProviderInitializeClosure1x198
 * produces.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.CheckForGameIdAndTestModeChanges
import com.unity3d.ads.core.domain.CommonShouldAllowInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.ShouldAllowInitialization
import com.unity3d.ads.core.domain.ValidateGameId

internal class ServiceProviderInitializeClosure1x197(private val registry: ServicesRegistry) : () -> ShouldAllowInitialization {

    override fun invoke(): ShouldAllowInitialization {
        // Named arguments tie each resolved service to its parameter, so reordering the
        // constructor's parameters cannot silently swap them.
        return CommonShouldAllowInitialization(
            alternativeFlowReader = registry.resolveService<AlternativeFlowReader>(ServiceKey("", AlternativeFlowReader::class)),
            checkForGameIdAndTestModeChanges = registry.resolveService<CheckForGameIdAndTestModeChanges>(ServiceKey("", CheckForGameIdAndTestModeChanges::class)),
            getInitializationState = registry.resolveService<GetInitializationState>(ServiceKey("", GetInitializationState::class)),
            setInitializationState = registry.resolveService<SetInitializationState>(ServiceKey("", SetInitializationState::class)),
            validateGameId = registry.resolveService<ValidateGameId>(ServiceKey("", ValidateGameId::class))
        )
    }
}
