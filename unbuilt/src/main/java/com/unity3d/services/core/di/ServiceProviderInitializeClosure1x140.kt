/*
 * Creates a GetDiagnosticEventBatchRequest, which needs no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest

/**
 * Declared as an object because it captures no registry.
 */
internal object ServiceProviderInitializeClosure1x140 : Function0<GetDiagnosticEventBatchRequest> {
  override fun invoke(): GetDiagnosticEventBatchRequest = GetDiagnosticEventBatchRequest()
}
