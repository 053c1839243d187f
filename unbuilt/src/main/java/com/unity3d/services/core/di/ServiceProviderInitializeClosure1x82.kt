/*
 * Builds an AndroidExecuteAdViewerRequest when invoke is called, pulling its three dependencies
 * out of the shared ServicesRegistry rather than holding them itself.
 */
package com.unity3d.services.core.di

import P7.B_2

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x82(
    private val registry: ServicesRegistry
) : Function0<ExecuteAdViewerRequest> {
    /**
     * Arguments are positional and resolved left to right. The B_2 is looked up under the
     * "io_dispatcher" name, which must match the name it was registered with, while HttpClient and
     * GetCachedAsset are looked up with an empty name.
     */
    override fun invoke(): ExecuteAdViewerRequest =
        AndroidExecuteAdViewerRequest(
            registry.resolveService<B_2>(
                ServiceKey(
                    "io_dispatcher",
                    B_2::class
                )
            ),
            registry.resolveService<HttpClient>(
                ServiceKey(
                    "",
                    HttpClient::class
                )
            ),
            registry.resolveService<GetCachedAsset>(
                ServiceKey(
                    "",
                    GetCachedAsset::class
                )
            )
        )
}
