/*
 * Supplies Dagger with the main and IO dispatchers and with three coroutine scopes, each bound
 * under its own qualifier. An injection site picks its thread pool by the annotation it uses, not
 * by the type, because every binding here shares the same type.
 */
package pion.tech.translate.framework.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
object CoroutineScopeModule {

    @Provides
    @DispatcherMain
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @DispatcherIO
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @CoroutineScopeIO
    @Singleton
    fun provideCoroutineScopeIO(): CoroutineScope = CoroutineScope(Dispatchers.IO)

    @Provides
    @CoroutineScopeMain
    @Singleton
    fun provideCoroutineScopeMain(): CoroutineScope = CoroutineScope(Dispatchers.Main)

    @Provides
    @CoroutineScopeDefault
    @Singleton
    fun provideCoroutineScopeDefault(): CoroutineScope = CoroutineScope(Dispatchers.Default)
}
