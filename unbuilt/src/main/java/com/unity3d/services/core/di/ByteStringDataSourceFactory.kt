/*
 * Supplies a ByteStringDataSource by building a new AndroidLegacyConfigStoreDataSource on the
 * registry's StorageManager each time invoke runs. Callers see only the interface type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyConfigStoreDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.StorageManager

import kotlin.jvm.functions.Function0

internal class ByteStringDataSourceFactory(private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource {
        return AndroidLegacyConfigStoreDataSource(registry.resolveService(ServiceKey("", StorageManager::class)) as StorageManager)
    }
}
