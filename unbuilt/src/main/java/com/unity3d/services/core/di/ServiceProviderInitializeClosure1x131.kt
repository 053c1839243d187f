/*
 * Produces the InitializeBoldSDK implementation by resolving seventeen collaborators from a
 * ServicesRegistry and passing them straight into the AndroidInitializeBoldSDK constructor. The
 * closure keeps only the registry, so nothing is looked up until invoke runs, and every one of
 * these services must be registered by then. Two lookups use named keys to choose among
 * registrations of the same type: default_dispatcher rather than main_dispatcher for the
 * CoroutineDispatcher, and init_req rather than other_req for the GetRequestPolicy.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleFocusCounters
import com.unity3d.ads.core.domain.AndroidInitializeBoldSDK
import com.unity3d.ads.core.domain.CleanAssets
import com.unity3d.ads.core.domain.GetGameId
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the registry so that every lookup is put off until invoke is called, not done when the
 * closure is created.
 */
internal class ServiceProviderInitializeClosure1x131(
    private val registry: ServicesRegistry
) : Function0<InitializeBoldSDK> {
  /**
   * Kotlin evaluates these arguments left to right, so the lookups run in the order written, and
   * if one throws, no instance is built. The arguments are positional, so each lookup must stay in
   * the slot of its matching constructor parameter, and a new or reordered parameter needs a
   * matching change here. Each invoke constructs a new AndroidInitializeBoldSDK; whether the
   * resolved services are shared instances is up to the registry.
   */
  override fun invoke(): InitializeBoldSDK = AndroidInitializeBoldSDK(
      registry.resolveService(
          ServiceKey("default_dispatcher", CoroutineDispatcher::class)
      ),
      registry.resolveService(
          ServiceKey("", InitializeOMSDK::class)
      ),
      registry.resolveService(
          ServiceKey("", GetInitializationRequest::class)
      ),
      registry.resolveService(
          ServiceKey("init_req", GetRequestPolicy::class)
      ),
      registry.resolveService(
          ServiceKey("", CleanAssets::class)
      ),
      registry.resolveService(
          ServiceKey("", HandleGatewayInitializationResponse::class)
      ),
      registry.resolveService(
          ServiceKey("", GatewayClient::class)
      ),
      registry.resolveService(
          ServiceKey("", SessionRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", EventObservers::class)
      ),
      registry.resolveService(
          ServiceKey("", TriggerInitializeListener::class)
      ),
      registry.resolveService(
          ServiceKey("", SendDiagnosticEvent::class)
      ),
      registry.resolveService(
          ServiceKey("", DiagnosticEventRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", StorageManager::class)
      ),
      registry.resolveService(
          ServiceKey("", ConfigurationReader::class)
      ),
      registry.resolveService(
          ServiceKey("", SDKPropertiesManager::class)
      ),
      registry.resolveService(
          ServiceKey("", GetGameId::class)
      ),
      registry.resolveService(
          ServiceKey("", AndroidHandleFocusCounters::class)
      )
  )
}
