/*
 * Stateless singleton that supplies a FlattenerRulesUseCase. Each invoke returns a new
 * DeveloperConsentFlattenerRulesUseCase and needs no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase

import kotlin.jvm.functions.Function0

internal object DeveloperFlattenerRulesUseCaseFactory : Function0<FlattenerRulesUseCase> {
    override fun invoke(): FlattenerRulesUseCase {
        return DeveloperConsentFlattenerRulesUseCase()
    }
}
