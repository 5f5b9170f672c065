package app.binding.state

import android.content.Context
import app.navigation.DeviceStateChecker

/** Checks the device once at start (DeviceStateChecker) and keeps the answer. */
object DeviceCheck {
    @Volatile
    var isCompromised: Boolean = false
        private set

    @JvmStatic
    fun check(context: Context) {
        isCompromised = DeviceStateChecker.isDeviceCompromised()
    }
}
