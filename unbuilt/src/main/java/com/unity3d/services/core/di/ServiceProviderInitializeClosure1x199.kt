/*
 * Singleton factory that returns a new DownloadPriorityQueue on every invoke and reads nothing
 * from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.work.DownloadPriorityQueue

internal object ServiceProviderInitializeClosure1x199 : () -> DownloadPriorityQueue {

    override fun invoke(): DownloadPriorityQueue {
        return DownloadPriorityQueue()
    }
}
