/*
 * Singleton with no state that returns a new CommonUniversalRequestTtlValidator each time invoke
 * runs. The result is exposed only as UniversalRequestTtlValidator and needs nothing from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.CommonUniversalRequestTtlValidator
import com.unity3d.ads.core.domain.events.UniversalRequestTtlValidator

import kotlin.jvm.functions.Function0

internal object UniversalRequestTtlValidatorFactory : Function0<UniversalRequestTtlValidator> {
    override fun invoke(): UniversalRequestTtlValidator {
        return CommonUniversalRequestTtlValidator()
    }
}
