/*
 * Builds LegacyLoadUseCase from eight registry lookups. Besides the Load service, these are
 * diagnostics, the initialization state getter, AwaitInitialization, the session and ad
 * repositories, SafeCallbackInvoke and CleanUpWhenOpportunityExpires.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ServiceProviderInitializeClosure1x189(private val registry: ServicesRegistry) :
	Function0<LegacyLoadUseCase> {
		override fun invoke(): LegacyLoadUseCase {
			// Load is the first lookup, ahead of the seven other arguments. Load,
			// AwaitInitialization and SafeCallbackInvoke are the types that
			// ServiceProviderInitializeClosure1x182, ServiceProviderInitializeClosure1x183 and
			// ServiceProviderInitializeClosure1x190 return. Argument order must track the
			// LegacyLoadUseCase constructor.
			return LegacyLoadUseCase(
				registry.resolveService(
					ServiceKey("", Load::class)
				) as Load,
				registry.resolveService(
					ServiceKey("", SendDiagnosticEvent::class)
				) as SendDiagnosticEvent,
				registry.resolveService(
					ServiceKey("", GetInitializationState::class)
				) as GetInitializationState,
				registry.resolveService(
					ServiceKey("", AwaitInitialization::class)
				) as AwaitInitialization,
				registry.resolveService(
					ServiceKey("", SessionRepository::class)
				) as SessionRepository,
				registry.resolveService(
					ServiceKey("", AdRepository::class)
				) as AdRepository,
				registry.resolveService(
					ServiceKey("", SafeCallbackInvoke::class)
				) as SafeCallbackInvoke,
				registry.resolveService(
					ServiceKey("", CleanUpWhenOpportunityExpires::class)
				) as CleanUpWhenOpportunityExpires,
			)
		}
	}
