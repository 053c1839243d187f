/*
 * On each invoke, builds a CommonCheckForGameIdAndTestModeChanges from the registry's
 * empty-qualifier GetGameId and SendDiagnosticEvent. It returns the result as the
 * CheckForGameIdAndTestModeChanges interface, the type ServiceProviderInitializeClosure1x197
 * resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CheckForGameIdAndTestModeChanges
import com.unity3d.ads.core.domain.CommonCheckForGameIdAndTestModeChanges
import com.unity3d.ads.core.domain.GetGameId
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ServiceProviderInitializeClosure1x198(private val registry: ServicesRegistry) : () -> CheckForGameIdAndTestModeChanges {

    override fun invoke(): CheckForGameIdAndTestModeChanges {
        return CommonCheckForGameIdAndTestModeChanges(
            getGameId = registry.resolveService<GetGameId>(ServiceKey("", GetGameId::class)),
            sendDiagnosticEvent = registry.resolveService<SendDiagnosticEvent>(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
