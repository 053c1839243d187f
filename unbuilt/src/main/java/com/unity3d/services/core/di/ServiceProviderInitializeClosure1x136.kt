/*
 * Builds a DiagnosticEventObserver from six registry services: a payload request builder, a batch
 * request builder, the default_dispatcher, the diagnostic event repository, a universal request
 * data source and a background worker.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only the registry is held, and lookups happen each time invoke is called.
 */
internal class ServiceProviderInitializeClosure1x136(
    private val registry: ServicesRegistry
) : Function0<DiagnosticEventObserver> {
  /**
   * The arguments are positional and are resolved left to right; the dispatcher must stay under
   * the default_dispatcher key and in the third slot to match the constructor. A new observer is
   * created on each call.
   */
  override fun invoke(): DiagnosticEventObserver = DiagnosticEventObserver(
      registry.resolveService(
          ServiceKey("", GetUniversalRequestForPayLoad::class)
      ),
      registry.resolveService(
          ServiceKey("", GetDiagnosticEventBatchRequest::class)
      ),
      registry.resolveService(
          ServiceKey("default_dispatcher", CoroutineDispatcher::class)
      ),
      registry.resolveService(
          ServiceKey("", DiagnosticEventRepository::class)
      ),
      registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)),
      registry.resolveService(ServiceKey("", BackgroundWorker::class))
  )
}
