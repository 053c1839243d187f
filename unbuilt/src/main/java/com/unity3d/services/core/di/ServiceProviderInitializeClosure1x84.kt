/*
 * Supplies a HandleOpenUrl backed by AndroidHandleOpenUrl, giving it the Android Context resolved
 * from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x84(private val registry: ServicesRegistry) :
    Function0<HandleOpenUrl> {
    override fun invoke(): HandleOpenUrl {
        // The Context is looked up by class with an empty name, so it must be registered under
        // that same key beforehand.
        return AndroidHandleOpenUrl(
            registry.resolveService<Context>(
                ServiceKey("", Context::class)
            )
        )
    }
}
