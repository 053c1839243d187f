/*
 * Supplies a GetByteStringId by constructing an AndroidGenerateByteStringId, which needs nothing
 * from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

import kotlin.jvm.functions.Function0

internal object ServiceProviderInitializeClosure1x83 : Function0<GetByteStringId> {
    override fun invoke(): GetByteStringId {
        // Every call constructs a new instance, and the object holds no state.
        return AndroidGenerateByteStringId()
    }
}
