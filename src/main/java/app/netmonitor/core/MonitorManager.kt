package app.netmonitor.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.netmonitor.NetworkState
import app.netmonitor.SystemEventMonitor

/** Watches network connectivity: each change is dispatched as connected or not, with the network's type. */
@Suppress("DEPRECATION")
class MonitorManager private constructor() : SystemEventMonitor(ConnectivityManager.CONNECTIVITY_ACTION) {

    override fun stateOf(context: Context, intent: Intent): NetworkState {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        val connected = info?.isConnected == true
        val type = if (connected) info!!.typeName.lowercase() else TYPE_NONE
        return NetworkState(connected, type, System.currentTimeMillis())
    }

    companion object {
        const val TYPE_NONE = "none"

        private val shared by lazy { MonitorManager() }

        @JvmStatic
        fun getInstance(): MonitorManager = shared
    }
}
