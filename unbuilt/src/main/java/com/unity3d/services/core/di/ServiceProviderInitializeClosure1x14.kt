/*
 * Asks the UnityAdsModule for its omidCoroutineScope, supplying the SDK dispatchers, the exception
 * handler registered as sdk and the Job registered as public_job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ServiceProviderInitializeClosure1x14(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<CoroutineScope> {
  /**
   * Unlike the other closures, this one delegates construction to the module method, so the way
   * the scope is assembled lives there.
   */
  override fun invoke(): CoroutineScope =
      moduleInstance.omidCoroutineScope(
          registry.resolveService(
              ServiceKey("", ISDKDispatchers::class)
          ),
          registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
          registry.resolveService(ServiceKey("public_job", Job::class))
      )
}
