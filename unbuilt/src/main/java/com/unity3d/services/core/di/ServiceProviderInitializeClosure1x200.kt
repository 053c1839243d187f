/*
 * Singleton factory that returns a new CleanupDirectory on each invoke and takes no registry or
 * module dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.network.domain.CleanupDirectory

internal object ServiceProviderInitializeClosure1x200 : () -> CleanupDirectory {
    override fun invoke(): CleanupDirectory {
        return CleanupDirectory()
    }
}
