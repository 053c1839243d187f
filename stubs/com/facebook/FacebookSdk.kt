/*
 * Stand-in for the Facebook SDK's FacebookSdk (app-event attribution). The served facebook-core
 * needs an app id and its start-up provider, and reports to Facebook's servers, which this host
 * does not reach: this stand-in records the switches the splash screen sets and sends nothing.
 */
package com.facebook

object FacebookSdk {
    var isAutoInitEnabled = false
        private set
    var isAutoLogAppEventsEnabled = false
        private set
    var isAdvertiserIDCollectionEnabled = false
        private set
    var isFullyInitialized = false
        private set

    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) {
        isAutoInitEnabled = flag
    }

    @JvmStatic
    fun fullyInitialize() {
        isFullyInitialized = true
    }

    @JvmStatic
    fun setAutoLogAppEventsEnabled(flag: Boolean) {
        isAutoLogAppEventsEnabled = flag
    }

    @JvmStatic
    fun setAdvertiserIDCollectionEnabled(flag: Boolean) {
        isAdvertiserIDCollectionEnabled = flag
    }
}
