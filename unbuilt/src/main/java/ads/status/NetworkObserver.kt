/*
 * Tracks connectivity through a default network callback registered with ConnectivityManager,
 * using a context that must be assigned before f or g runs.
 */
package ads.status

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.C_2

class NetworkObserver : C_2<Boolean>() {

    /**
     * Must be set before f or g is called, or reading the lateinit property throws.
     */
    lateinit var context : Context

    private val connectivityManagerCallback : ConnectivityCallback = ConnectivityCallback(this, 0)

    /**
     * Unregisters first so that repeated calls never register the same callback twice; if
     * registration throws, h is called with true.
     */
    override fun f() {
        h(false)
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e : Exception) {
            // the callback was not registered
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
        } catch (e : Exception) {
            h(true)
        }
    }

    override fun g() {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e : Exception) {
            // the callback was not registered
        }
    }

}
