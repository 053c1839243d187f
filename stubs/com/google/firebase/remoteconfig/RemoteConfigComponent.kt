// Stand-in for Firebase Remote Config's component (outside code that is not served here): hands
// out the one stand-in FirebaseRemoteConfig, which keeps the defaults the app sets.
package com.google.firebase.remoteconfig

class RemoteConfigComponent internal constructor() {
    private val default = FirebaseRemoteConfig()

    fun getDefault(): FirebaseRemoteConfig = default
}
