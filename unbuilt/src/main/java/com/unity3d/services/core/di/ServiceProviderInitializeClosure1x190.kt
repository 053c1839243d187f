/*
 * Produces SafeCallbackInvoke as a CommonSafeCallbackInvoke, bound to the dispatcher under the
 * main_dispatcher name. It is the only lookup of that name among these closures.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import com.unity3d.ads.core.domain.CommonSafeCallbackInvoke
import com.unity3d.ads.core.domain.SafeCallbackInvoke

internal class ServiceProviderInitializeClosure1x190(private val registry: ServicesRegistry) :
	Function0<SafeCallbackInvoke> {
		override fun invoke(): SafeCallbackInvoke {
			return CommonSafeCallbackInvoke(
				registry.resolveService(
					ServiceKey("main_dispatcher", CoroutineDispatcher::class)
				) as CoroutineDispatcher,
			)
		}
	}
