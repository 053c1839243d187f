/*
 * Creates an AndroidSendDiagnosticEvent from the diagnostic event repository and the diagnostic
 * event request builder, both resolved from the registry when invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x86(private val registry: ServicesRegistry) : Function0<SendDiagnosticEvent> {
    override fun invoke(): SendDiagnosticEvent {
        // Several factories in this document resolve SendDiagnosticEvent from the registry, so
        // when this factory backs that key, what it builds here is what they receive.
        return AndroidSendDiagnosticEvent(
            registry.resolveService<com.unity3d.ads.core.data.repository.DiagnosticEventRepository>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.data.repository.DiagnosticEventRepository::class
                )
            ),
            registry.resolveService<GetDiagnosticEventRequest>(
                ServiceKey(
                    "",
                    GetDiagnosticEventRequest::class
                )
            )
        )
    }
}
