/*
 * Works as a stateless singleton factory: it needs nothing from the registry and returns a new
 * AndroidGetSharedDataTimestamps each time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal object ServiceProviderInit119 : (() -> GetSharedDataTimestamps) {
    override operator fun invoke(): GetSharedDataTimestamps {
        return AndroidGetSharedDataTimestamps()
    }
}
