package app.navigation

import app.root.detection.RootChecker

/** Whether this device is compromised (rooted): some tabs and actions are withheld then. */
object DeviceStateChecker {
    @JvmStatic
    val instance: DeviceStateChecker
        get() = this

    @JvmStatic
    fun isDeviceCompromised(): Boolean = RootChecker.isDeviceRooted()
}
