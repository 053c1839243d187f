/*
 * Produces AwaitInitialization as a CommonAwaitInitialization. Its only dependency, the
 * SessionRepository, is requested from the registry each time invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization

internal class ServiceProviderInitializeClosure1x183(private val registry: ServicesRegistry) :
	Function0<AwaitInitialization> {
		override fun invoke(): AwaitInitialization {
			return CommonAwaitInitialization(
				registry.resolveService(
					ServiceKey("", SessionRepository::class)
				) as SessionRepository,
			)
		}
	}
