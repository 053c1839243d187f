/*
 * Singleton factory that builds AndroidFIdExistenceDataSource with a fixed, fully qualified
 * class-name string. It reads nothing from the registry, so that name can only be changed here.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidFIdExistenceDataSource
import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource

internal object ServiceProviderInitializeClosure1x210: () -> FIdExistenceDataSource {

    override fun invoke(): FIdExistenceDataSource {
        return AndroidFIdExistenceDataSource(
            firebaseAnalyticsClassName = "com.google.firebase.analytics.FirebaseAnalytics"
        )
    }
}
