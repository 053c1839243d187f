/*
 * Builds AndroidWebViewClient from the GetCachedAsset and SendDiagnosticEvent use cases taken from
 * the registry. Each invoke creates a new client, and ServiceProviderInitializeClosure1x181 looks
 * up this same type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x180(private val registry: ServicesRegistry): Function0<AndroidWebViewClient> {

    override fun invoke(): AndroidWebViewClient {
        return AndroidWebViewClient(
            getCachedAsset = registry.resolveService(ServiceKey("", GetCachedAsset::class)) as GetCachedAsset,
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }

}
