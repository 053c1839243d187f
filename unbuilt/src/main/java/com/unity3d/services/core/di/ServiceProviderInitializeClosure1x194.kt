/*
 * Creates SetGameId as a CommonSetGameId over the SessionRepository from the registry.
 * ServiceProviderInitializeClosure1x196 consumes this type alongside GetGameId.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetGameId
import com.unity3d.ads.core.domain.SetGameId

internal class ServiceProviderInitializeClosure1x194(private val registry: ServicesRegistry) :
	Function0<SetGameId> {
		override fun invoke(): SetGameId {
			return CommonSetGameId(
				registry.resolveService(
					ServiceKey("", SessionRepository::class)
				) as SessionRepository,
			)
		}
	}
