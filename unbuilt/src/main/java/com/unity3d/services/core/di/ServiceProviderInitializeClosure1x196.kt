/*
 * Builds ValidateGameId as a CommonValidateGameId from the GetGameId and SetGameId services.
 * Resolving it also requests the types that ServiceProviderInitializeClosure1x195 and
 * ServiceProviderInitializeClosure1x194 produce, GetGameId first by argument order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonValidateGameId
import com.unity3d.ads.core.domain.GetGameId
import com.unity3d.ads.core.domain.SetGameId
import com.unity3d.ads.core.domain.ValidateGameId

internal class ServiceProviderInitializeClosure1x196(private val registry: ServicesRegistry) :
	Function0<ValidateGameId> {
		override fun invoke(): ValidateGameId {
			return CommonValidateGameId(
				registry.resolveService(
					ServiceKey("", GetGameId::class)
				) as GetGameId,
				registry.resolveService(
					ServiceKey("", SetGameId::class)
				) as SetGameId,
			)
		}
	}
