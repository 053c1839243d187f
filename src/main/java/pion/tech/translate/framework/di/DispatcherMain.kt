/*
 * Qualifier for the Dispatchers.Main binding supplied by CoroutineScopeModule.
 */
package pion.tech.translate.framework.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DispatcherMain
