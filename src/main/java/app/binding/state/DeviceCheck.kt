package app.binding.state

import android.content.Context
import app.navigation.DeviceStateChecker

/** Checks the device once at start and notes a compromised one in the event log. */
object DeviceCheck {
    @Volatile
    var isCompromised: Boolean = false
        private set

    @JvmStatic
    fun check(context: Context) {
        isCompromised = DeviceStateChecker.isDeviceCompromised()
        if (isCompromised) AnalyticsTracker.sendMessage("device_compromised")
    }
}
