/*
 * Exposes the module's mainDispatcher as a no-argument factory; UnityAdsModule decides which
 * dispatcher is returned.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitializeClosure1x2(private val module: UnityAdsModule) : () -> CoroutineDispatcher {

    override fun invoke(): CoroutineDispatcher {
        return module.mainDispatcher()
    }
}
