/*
 * Provides SendWebViewClientErrorDiagnostics by wrapping the registry's SendDiagnosticEvent in an
 * AndroidSendWebViewClientErrorDiagnostics.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x87(private val registry: ServicesRegistry) :
    Function0<SendWebViewClientErrorDiagnostics> {
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        // The only dependency is SendDiagnosticEvent, looked up by class with an empty name, and
        // it must be registered before invoke runs.
        return AndroidSendWebViewClientErrorDiagnostics(
            registry.resolveService<com.unity3d.ads.core.domain.SendDiagnosticEvent>(
                ServiceKey(
                    "",
                    com.unity3d.ads.core.domain.SendDiagnosticEvent::class
                )
            )
        )
    }
}
