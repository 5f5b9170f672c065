package app.netmonitor.manager

import android.content.Context
import android.content.Intent
import app.netmonitor.NetworkState
import app.netmonitor.SystemEventMonitor

/** Watches the screen: turned on or off is dispatched as a [TYPE] state. */
class MonitorManager private constructor() :
    SystemEventMonitor(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF) {

    override fun stateOf(context: Context, intent: Intent): NetworkState =
        NetworkState(intent.action == Intent.ACTION_SCREEN_ON, TYPE, System.currentTimeMillis())

    companion object {
        const val TYPE = "screen"

        private val shared by lazy { MonitorManager() }

        @JvmStatic
        fun getInstance(): MonitorManager = shared
    }
}
