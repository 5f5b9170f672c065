package app.netmonitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A monitor that listens, on the application context, for system broadcasts and hands each
 * one to [NetMonitor.dispatchState] as a [NetworkState]; started once by [startAll].
 */
abstract class SystemEventMonitor(private vararg val actions: String) {
    private val started = AtomicBoolean(false)

    /** The state that a received broadcast stands for. */
    protected abstract fun stateOf(context: Context, intent: Intent): NetworkState?

    fun startAll(context: Context) {
        if (!started.compareAndSet(false, true)) return
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                stateOf(context, intent)?.let { NetMonitor.getInstance().dispatchState(it) }
            }
        }, filter)
    }
}
