/*
 * Creates the InitializeStateNetworkError task from the ISDKDispatchers service. It is the only
 * closure here that resolves ISDKDispatchers rather than a named CoroutineDispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

internal class ServiceProviderInitializeClosure1x191(private val registry: ServicesRegistry) :
	Function0<InitializeStateNetworkError> {
		override fun invoke(): InitializeStateNetworkError {
			return InitializeStateNetworkError(
				registry.resolveService(
					ServiceKey("", ISDKDispatchers::class)
				) as ISDKDispatchers
			)
		}
	}
