package app.time.sync

import app.assets.config.TimeSync

/** The device's view of time for the time records: the app's NTP-synced clock (TimeSync). */
class DeviceInfo private constructor() {

    fun clockSource(): TimeSync = TimeSync.getInstance()

    /** Now by the synced clock, in milliseconds. */
    fun nowMillis(): Long = clockSource().serverTimeMillis()

    /** Milliseconds since the device booted. */
    fun elapsedMillis(): Long = clockSource().elapsedRealtime()

    companion object AnimationClock {
        @get:JvmName("instanceValue")
        val instance: DeviceInfo by lazy { DeviceInfo() }

        @JvmStatic
        fun getInstance(): DeviceInfo = instance
    }
}
