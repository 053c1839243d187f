// Stand-in for Firebase's FirebaseApp (outside code that is not served here). No Firebase service
// is reached; it only hands out the Remote Config component, which keeps the app's defaults.
package com.google.firebase

import com.google.firebase.remoteconfig.RemoteConfigComponent

class FirebaseApp private constructor() {
    private val components: Map<Class<*>, Any> =
        mapOf(RemoteConfigComponent::class.java to RemoteConfigComponent())

    fun <T> get(componentClass: Class<T>): T =
        componentClass.cast(
            components[componentClass]
                ?: throw IllegalArgumentException("no stand-in component for ${componentClass.name}")
        )

    companion object {
        private val instance = FirebaseApp()

        @JvmStatic
        fun getInstance(): FirebaseApp = instance
    }
}
