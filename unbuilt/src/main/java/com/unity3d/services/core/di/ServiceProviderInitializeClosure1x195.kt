/*
 * Creates GetGameId as a CommonGetGameId over the registry's SessionRepository.
 * ServiceProviderInitializeClosure1x196 resolves this type together with SetGameId.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetGameId
import com.unity3d.ads.core.domain.GetGameId

internal class ServiceProviderInitializeClosure1x195(private val registry: ServicesRegistry) :
	Function0<GetGameId> {
		override fun invoke(): GetGameId {
			return CommonGetGameId(
				registry.resolveService(
					ServiceKey("", SessionRepository::class)
				) as SessionRepository,
			)
		}
	}
