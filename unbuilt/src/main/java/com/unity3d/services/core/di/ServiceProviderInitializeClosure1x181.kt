/*
 * Creates AndroidGetWebViewContainerUseCase from five registry lookups. These are the Android
 * Context, an AndroidWebViewClient, the web view client error diagnostics sender, and two
 * Dispatchers chosen by the main_dispatcher and default_dispatcher names.
 */
package com.unity3d.services.core.di

import dispatch.Dispatcher

import android.content.Context

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x181(private val registry: ServicesRegistry): Function0<AndroidGetWebViewContainerUseCase> {

    override fun invoke(): AndroidGetWebViewContainerUseCase {
        // The two Dispatcher lookups differ only in their key names, and both cast to Dispatcher.
        // Swapping the names would hand mainDispatcher and defaultDispatcher each other's
        // dispatcher without any cast error.
        return AndroidGetWebViewContainerUseCase(
            context = registry.resolveService(ServiceKey("", Context::class)) as Context,
            webViewClient = registry.resolveService(ServiceKey("", AndroidWebViewClient::class)) as AndroidWebViewClient,
            sendWebViewErrorDiagnostics = registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)) as SendWebViewClientErrorDiagnostics,
            mainDispatcher = registry.resolveService(ServiceKey("main_dispatcher", Dispatcher::class)) as Dispatcher,
            defaultDispatcher = registry.resolveService(ServiceKey("default_dispatcher", Dispatcher::class)) as Dispatcher
        )
    }

}
