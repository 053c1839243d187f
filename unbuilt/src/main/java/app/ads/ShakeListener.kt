package app.ads

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.safety.CrashGuard
import kotlin.math.sqrt

/**
 * Sensor errors are routed to CrashGuard instead of propagating, and callbacks stop once
 * CrashGuard reports a crash.
 */
class ShakeListener : SensorEventListener {

    @JvmField
    var listener: ActionCallback? = null

    // Sensor time of the last shake that ran the callback.
    private var lastShakeTime = 0L

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isCrashing(this)) return
        runCatching {

        }.onFailure { CrashGuard.handleThrowable(this, it) }
    }


    /**
     * Converts each axis to multiples of Earth gravity before taking the vector length, so a
     * device at rest reads about 1.0 and only the threshold below decides a shake.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isCrashing(this)) return
        runCatching {
            listener?.let {
                val ax = event.values[0]
                val ay = event.values[1]
                val az = event.values[2]
                val gX = (ax / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (ay / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (az / SensorManager.GRAVITY_EARTH).toDouble()
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
                // A shake is a total acceleration above 2.3 g. Samples within 500 ms of the last
                // shake belong to it, so one physical shake invokes the callback once.
                if (gForce > 2.3 && event.timestamp - lastShakeTime > 500_000_000L) {
                    lastShakeTime = event.timestamp
                    it.onAction()
                }
            }
        }.onFailure { CrashGuard.handleThrowable(this, it) }
    }
}
