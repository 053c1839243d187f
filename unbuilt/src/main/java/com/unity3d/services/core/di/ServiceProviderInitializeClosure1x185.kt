/*
 * Constructs GetAdPlayer as a CommonGetAdPlayer, resolving ten collaborators from the registry in
 * argument order. They cover device and session data, diagnostics and the dispatcher under the
 * default_dispatcher name. They also include a scope, Open Measurement, the SCAR and offerwall
 * managers, the ad repository and lifecycle data.
 */
package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ServiceProviderInitializeClosure1x185(private val registry: ServicesRegistry) :
	Function0<GetAdPlayer> {
		override fun invoke(): GetAdPlayer {
			// The scope argument is looked up under the AdPlayerScope key but cast to
			// CoroutineScope. Whatever the registry holds there must therefore be a
			// CoroutineScope, or invoke throws ClassCastException.
			// ServiceProviderInitializeClosure1x187 casts the same key to AdPlayerScope instead.
			return CommonGetAdPlayer(
				registry.resolveService(
					ServiceKey("", DeviceInfoRepository::class)
				) as DeviceInfoRepository,
				registry.resolveService(
					ServiceKey("", SessionRepository::class)
				) as SessionRepository,
				registry.resolveService(
					ServiceKey("", SendDiagnosticEvent::class)
				) as SendDiagnosticEvent,
				registry.resolveService(
					ServiceKey("default_dispatcher", CoroutineDispatcher::class)
				) as CoroutineDispatcher,
				registry.resolveService(
					ServiceKey("", AdPlayerScope::class)
				) as CoroutineScope,
				registry.resolveService(
					ServiceKey("", OpenMeasurementRepository::class)
				) as OpenMeasurementRepository,
				registry.resolveService(
					ServiceKey("", ScarManager::class)
				) as ScarManager,
				registry.resolveService(
					ServiceKey("", OfferwallManager::class)
				) as OfferwallManager,
				registry.resolveService(
					ServiceKey("", AdRepository::class)
				) as AdRepository,
				registry.resolveService(
					ServiceKey("", LifecycleDataSource::class)
				) as LifecycleDataSource,
			)
		}
	}
