/*
 * Builds an AndroidGetLifecycleFlow from the empty-qualifier Context, passed as
 * applicationContext. The FocusRepository built in ServiceProviderInitializeClosure1x201 consumes
 * this type.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidGetLifecycleFlow

internal class ServiceProviderInitializeClosure1x203(private val registry: ServicesRegistry) : () -> AndroidGetLifecycleFlow {

    override fun invoke(): AndroidGetLifecycleFlow {
        return AndroidGetLifecycleFlow(
            applicationContext = registry.resolveService<Context>(ServiceKey("", Context::class))
        )
    }
}
