/*
 * Builds an OperativeEventObserver from five registry services, in the same way as the diagnostic
 * observer but without a batch request builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lookups are deferred until invoke is called.
 */
internal class ServiceProviderInitializeClosure1x145(
    private val registry: ServicesRegistry
) : Function0<OperativeEventObserver> {
  /**
   * The arguments are positional: the payload builder, the default_dispatcher, the operative event
   * repository, the universal request data source and the background worker must keep this order
   * to match the constructor.
   */
  override fun invoke(): OperativeEventObserver = OperativeEventObserver(
      registry.resolveService(
          ServiceKey("", GetUniversalRequestForPayLoad::class)
      ),
      registry.resolveService(
          ServiceKey("default_dispatcher", CoroutineDispatcher::class)
      ),
      registry.resolveService(
          ServiceKey("", OperativeEventRepository::class)
      ),
      registry.resolveService(
          ServiceKey("", UniversalRequestDataSource::class)
      ),
      registry.resolveService(
          ServiceKey("", BackgroundWorker::class)
      )
  )
}
