package app.monitor.power

import android.content.Context
import android.content.Intent
import app.netmonitor.NetworkState
import app.netmonitor.SystemEventMonitor

/** Watches the charger: plugged in or out is dispatched as a [TYPE] state. */
class PowerMonitorManager private constructor() :
    SystemEventMonitor(Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED) {

    override fun stateOf(context: Context, intent: Intent): NetworkState =
        NetworkState(intent.action == Intent.ACTION_POWER_CONNECTED, TYPE, System.currentTimeMillis())

    companion object {
        const val TYPE = "power"

        private val shared by lazy { PowerMonitorManager() }

        @JvmStatic
        fun getInstance(): PowerMonitorManager = shared
    }
}
