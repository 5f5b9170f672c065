package app.device.info3

import android.os.Build

/** The system build's facts for the device report: when the device's system was built. */
object BuildInfo {

    /** The build time of the system (milliseconds). */
    @JvmStatic
    fun getBuildDate(): Long = Build.TIME
}
