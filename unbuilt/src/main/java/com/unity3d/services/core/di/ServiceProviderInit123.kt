/*
 * Yields GetWebViewBridgeUseCase as a CommonGetWebViewBridgeUseCase. It is built from the
 * CoroutineDispatcher registered under "default_dispatcher" and the SendDiagnosticEvent service.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import com.unity3d.ads.core.domain.CommonGetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ServiceProviderInit123(
    private val registry: ServicesRegistry
) : (() -> GetWebViewBridgeUseCase) {
    /**
     * The dispatcher lookup names its key "default_dispatcher", unlike the diagnostic lookup
     * beside it.
     */
    override operator fun invoke(): GetWebViewBridgeUseCase {
        return CommonGetWebViewBridgeUseCase(
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
