/*
 * Builds CoroutineTimer as a CommonCoroutineTimer, given the dispatcher keyed default_dispatcher.
 * ServiceProviderInitializeClosure1x182 and ServiceProviderInitializeClosure1x185 look up the same
 * key.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import com.unity3d.ads.core.utils.CommonCoroutineTimer
import com.unity3d.ads.core.utils.CoroutineTimer

internal class ServiceProviderInitializeClosure1x192(private val registry: ServicesRegistry) :
	Function0<CoroutineTimer> {
		override fun invoke(): CoroutineTimer {
			return CommonCoroutineTimer(
				registry.resolveService(
					ServiceKey("default_dispatcher", CoroutineDispatcher::class)
				) as CoroutineDispatcher
			)
		}
	}
