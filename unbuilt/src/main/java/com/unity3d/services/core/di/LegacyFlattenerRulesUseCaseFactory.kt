/*
 * Singleton with no state that supplies a FlattenerRulesUseCase. It returns a new
 * LegacyUserConsentFlattenerRulesUseCase on each invoke, with no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase

import kotlin.jvm.functions.Function0

internal object LegacyFlattenerRulesUseCaseFactory : Function0<FlattenerRulesUseCase> {
    override fun invoke(): FlattenerRulesUseCase {
        return LegacyUserConsentFlattenerRulesUseCase()
    }
}
