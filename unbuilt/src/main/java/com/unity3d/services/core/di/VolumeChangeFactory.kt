/*
 * Singleton that returns a new VolumeChangeContentObserver as the VolumeChange type on every
 * invoke, needing no registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

import kotlin.jvm.functions.Function0

internal object VolumeChangeFactory : Function0<VolumeChange> {
    override fun invoke(): VolumeChange {
        return VolumeChangeContentObserver()
    }
}
