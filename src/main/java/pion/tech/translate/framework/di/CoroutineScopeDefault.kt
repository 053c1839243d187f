/*
 * Qualifier that marks the singleton coroutine scope running on Dispatchers.Default.
 */
package pion.tech.translate.framework.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class CoroutineScopeDefault
