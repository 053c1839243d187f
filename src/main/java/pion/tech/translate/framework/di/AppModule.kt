/*
 * Hilt bindings for app-wide objects: one private preferences file, a single editor over it, and
 * PrefUtil initialised with both. Glide's RequestManager is unscoped, so a new one is requested
 * from the application context each time it is injected.
 */
package pion.tech.translate.framework.di

import android.content.Context
import android.content.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pion.tech.translate.util.PrefUtil

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor =
        sharedPreferences.edit()

    @Provides
    @Singleton
    fun providePrefUtil(
        sharedPreferences: SharedPreferences,
        editor: SharedPreferences.Editor
    ): PrefUtil = PrefUtil.apply { init(sharedPreferences, editor) }

    @Provides
    fun provideGlide(@ApplicationContext context: Context): RequestManager = Glide.with(context)
}
