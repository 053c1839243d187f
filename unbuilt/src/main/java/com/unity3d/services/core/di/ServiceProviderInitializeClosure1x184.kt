/*
 * Assembles the GetAsyncHeaderBiddingToken service as a CommonInitAwaitingGetHeaderBiddingToken
 * from six services looked up in the registry by class. Besides the plain GetHeaderBiddingToken,
 * it receives the initialization state getter, AwaitInitialization, diagnostics, the session
 * repository and a SafeCallbackInvoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ServiceProviderInitializeClosure1x184(private val registry: ServicesRegistry) :
	Function0<GetAsyncHeaderBiddingToken> {
		override fun invoke(): GetAsyncHeaderBiddingToken {
			// Argument order must match the constructor's parameter list. AwaitInitialization and
			// SafeCallbackInvoke are the types that ServiceProviderInitializeClosure1x183 and
			// ServiceProviderInitializeClosure1x190 return.
			return CommonInitAwaitingGetHeaderBiddingToken(
				registry.resolveService(
					ServiceKey("", GetHeaderBiddingToken::class)
				) as GetHeaderBiddingToken,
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
					ServiceKey("", SafeCallbackInvoke::class)
				) as SafeCallbackInvoke,
			)
		}
	}
