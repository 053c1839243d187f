/*
 * Provides GetOpenGLRendererInfo by resolving SessionRepository from the registry and passing it
 * as the only argument of AndroidGetOpenGLRendererInfo.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal class ServiceProviderInit118(
    private val registry: ServicesRegistry
) : (() -> GetOpenGLRendererInfo) {
    /**
     * Each call builds a fresh instance.
     */
    override operator fun invoke(): GetOpenGLRendererInfo {
        return AndroidGetOpenGLRendererInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
