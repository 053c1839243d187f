/*
 * Qualifier for the Dispatchers.IO binding supplied by CoroutineScopeModule.
 */
package pion.tech.translate.framework.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DispatcherIO
