// Stand-in for Firebase Remote Config (outside code that is not served here). No server is
// reached: it keeps the defaults the app sets, a fetch completes at once with no new values
// (result false), and the getters read the defaults (missing key: "", 0, false).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, String>()

    /** Accepted and completed at once; with no fetches the settings change nothing. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> =
        Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Completes at once with false: nothing new was fetched or activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean =
        when (defaults[key]?.trim()?.lowercase()) {
            "true", "1" -> true
            else -> false
        }
}
