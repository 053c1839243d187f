/*
 * Supplies the FIdDataSource interface as an AndroidFIdDataSource built from the empty-qualifier
 * Context. Callers see only the interface, so changing the implementation touches only this
 * constructor call.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidFIdDataSource
import com.unity3d.ads.core.data.datasource.FIdDataSource

internal class ServiceProviderInitializeClosure1x209(private val registry: ServicesRegistry) : () -> FIdDataSource {

    override fun invoke(): FIdDataSource {
        return AndroidFIdDataSource(
            applicationContext = registry.resolveService<Context>(ServiceKey("", Context::class))
        )
    }
}
