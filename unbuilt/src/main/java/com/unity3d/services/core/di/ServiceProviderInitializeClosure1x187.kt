/*
 * Wires up HandleGatewayAdResponse as an AndroidHandleGatewayAdResponse from twelve registry
 * lookups, the most of any closure in this group. Several inputs are types that neighbouring
 * closures build. HandleInvocationsFromAdViewer comes from ServiceProviderInitializeClosure1x188,
 * GetAdPlayer from ServiceProviderInitializeClosure1x185 and CacheWebViewAssets from
 * ServiceProviderInitializeClosure1x186. The result type is what
 * ServiceProviderInitializeClosure1x182 passes into AndroidLoad.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleGatewayAdResponse
import com.unity3d.ads.core.domain.CacheWebViewAssets
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class ServiceProviderInitializeClosure1x187(private val registry: ServicesRegistry) :
	Function0<HandleGatewayAdResponse> {
		override fun invoke(): HandleGatewayAdResponse {
			// The container use case is requested under the AndroidGetWebViewContainerUseCase
			// class itself. The AdPlayerScope key is cast to AdPlayerScope here, while
			// ServiceProviderInitializeClosure1x185 casts it to CoroutineScope. Any mismatch
			// between what is registered and these casts shows up as a ClassCastException when
			// invoke runs.
			return AndroidHandleGatewayAdResponse(
				registry.resolveService(
					ServiceKey("", AdRepository::class)
				) as AdRepository,
				registry.resolveService(
					ServiceKey("", AndroidGetWebViewContainerUseCase::class)
				) as AndroidGetWebViewContainerUseCase,
				registry.resolveService(
					ServiceKey("", GetWebViewBridgeUseCase::class)
				) as GetWebViewBridgeUseCase,
				registry.resolveService(
					ServiceKey("", DeviceInfoRepository::class)
				) as DeviceInfoRepository,
				registry.resolveService(
					ServiceKey("", HandleInvocationsFromAdViewer::class)
				) as HandleInvocationsFromAdViewer,
				registry.resolveService(
					ServiceKey("", CampaignRepository::class)
				) as CampaignRepository,
				registry.resolveService(
					ServiceKey("", SendDiagnosticEvent::class)
				) as SendDiagnosticEvent,
				registry.resolveService(
					ServiceKey("", GetOperativeEventApi::class)
				) as GetOperativeEventApi,
				registry.resolveService(
					ServiceKey("", GetLatestWebViewConfiguration::class)
				) as GetLatestWebViewConfiguration,
				registry.resolveService(
					ServiceKey("", AdPlayerScope::class)
				) as AdPlayerScope,
				registry.resolveService(
					ServiceKey("", GetAdPlayer::class)
				) as GetAdPlayer,
				registry.resolveService(
					ServiceKey("", CacheWebViewAssets::class)
				) as CacheWebViewAssets,
			)
		}
	}
