/*
 * Returns a new SDKErrorHandler, typed as D_2, on each invoke. It is built from four dependencies
 * resolved from the ServicesRegistry.
 */
package com.unity3d.services.core.di

import P7.B_2
import P7.D_2

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlin.jvm.functions.Function0

internal class SdkErrorHandlerFactory(private val registry: ServicesRegistry) : Function0<D_2> {
    override fun invoke(): D_2 {
        // The B_2 dependency is looked up under the name "io_dispatcher". The other three lookups
        // use the same name as one another.
        return SDKErrorHandler(registry.resolveService(ServiceKey("io_dispatcher", B_2::class)) as B_2, registry.resolveService(ServiceKey("", AlternativeFlowReader::class)) as AlternativeFlowReader, registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent, registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender)
    }
}
