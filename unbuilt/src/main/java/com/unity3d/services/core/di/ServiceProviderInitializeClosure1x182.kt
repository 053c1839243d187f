/*
 * Builds the Load use case as an AndroidLoad from nine collaborators that it pulls out of the
 * shared ServicesRegistry when invoke runs. Each dependency is looked up by a ServiceKey, which
 * pairs a name with a class. The result is then cast to the parameter type the constructor expects
 * in that position.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitializeClosure1x182(private val registry: ServicesRegistry) :
	Function0<Load> {
		override fun invoke(): Load {
			// Kotlin evaluates these arguments left to right, so the lookups happen in this order.
			// Each cast throws ClassCastException if the registry returns another type.
			// HandleGatewayAdResponse is the type ServiceProviderInitializeClosure1x187 builds.
			return AndroidLoad(
				registry.resolveService(
					ServiceKey("default_dispatcher", CoroutineDispatcher::class)
				) as CoroutineDispatcher,
				registry.resolveService(
					ServiceKey("", GetAdRequest::class)
				) as GetAdRequest,
				registry.resolveService(
					ServiceKey("", GetAdPlayerConfigRequest::class)
				) as GetAdPlayerConfigRequest,
				registry.resolveService(
					ServiceKey("ad_req", GetRequestPolicy::class)
				) as GetRequestPolicy,
				registry.resolveService(
					ServiceKey("", HandleGatewayAdResponse::class)
				) as HandleGatewayAdResponse,
				registry.resolveService(
					ServiceKey("", SessionRepository::class)
				) as SessionRepository,
				registry.resolveService(
					ServiceKey("", GatewayClient::class)
				) as GatewayClient,
				registry.resolveService(
					ServiceKey("", AdRepository::class)
				) as AdRepository,
				registry.resolveService(
					ServiceKey("", SendDiagnosticEvent::class)
				) as SendDiagnosticEvent,
			)
		}
	}
