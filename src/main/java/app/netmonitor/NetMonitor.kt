package app.netmonitor

import android.content.Context
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.netmonitor.core.MonitorManager
import ui.binding.callback.StatusListener
import app.monitor.power.PowerMonitorManager
import app.netmonitor.types.MonitorModule
import com.natives.codec.strings.NativeStringDecoder
import kotlin.jvm.JvmStatic
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class NetMonitor {
    companion object {
        private val instanceLazy: Lazy<NetMonitor> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetMonitor() }

        @JvmStatic
        fun getInstance(): NetMonitor = instanceLazy.value

        private val TAG: String = decodeString(byteArrayOf(), 183)
    }

    // Context reference used by the monitoring modules
    lateinit var context: Context

    // Tracks whether monitoring has already been started
    private val initialized = AtomicBoolean(false)

    // Listeners that should receive every network event
    private val listeners = CopyOnWriteArraySet<StatusListener>()

    // Listeners that should receive only specific network type events
    private val firstTypeListeners = CopyOnWriteArraySet<StatusListener>()
    private val secondTypeListeners = CopyOnWriteArraySet<StatusListener>()

    /**
     * Initializes the monitor once and starts all monitoring modules
     */
    fun init(context: Context) {
        // Ensure initialization happens only once
        // compareAndSet ensures thread-safe single execution
        if (initialized.compareAndSet(false, true)) {
            this.context = context

            // Start core monitoring module
            MonitorManager.getInstance().startAll(context)

            // Start power monitoring
            PowerMonitorManager.getInstance().startAll(context)

            app.netmonitor.manager.MonitorManager.getInstance().startAll(context)
        }
    }

    // Prevent re-entrant dispatching (safety guard)
    private val dispatching = AtomicBoolean(false)

    // Store last dispatched state to prevent duplicate events
    private var currentState: NetworkState? = null

    /**
     * Add listener for ALL network events
     */
    fun addListener(l: StatusListener) {
        if (listeners.contains(l))
            return
        listeners.add(l)
    }

    /**
     * Dispatch network state to appropriate listeners
     */
    fun dispatchState(state: NetworkState) {
        // Prevent reentrant dispatch calls
        if (!dispatching.compareAndSet(false, true))
            return

        // Ignore duplicate events (same type + status within 2 seconds)
        if (currentState?.isSameEvent(state) == true) {
            LogManager.logWarning(NativeStringDecoder.decode(byteArrayOf(), 150), decodeString(byteArrayOf(), 69))
            dispatching.set(false)
            return
        }

        // Update last known state
        currentState = state

        try {
            // General listeners receive all events
            listeners.forEach { listener ->
                listener.onResult(state.connected, state.type)
            }

            // Type-specific first listeners
            if (state.type == NativeStringDecoder.decode(byteArrayOf(), 39)) {
                firstTypeListeners.forEach { listener ->
                    listener.onResult(state.connected, state.type)
                }
            }

            // Type-specific second listeners
            if (state.type == decodeString(byteArrayOf(), 36)) {
                secondTypeListeners.forEach { listener ->
                    listener.onResult(state.connected, state.type)
                }
            }

        } finally {
            // Always release dispatch lock
            dispatching.set(false)
        }
    }

    fun removeListener(l: StatusListener) {
        listeners.remove(l)
    }

    /** Register first-type specific listener */
    fun addFirstTypeListener(l: StatusListener) {
        if (firstTypeListeners.contains(l))
            return
        firstTypeListeners.add(l)
    }

    /** Register second-type specific listener */
    fun addSecondTypeListener(l: StatusListener) {
        if (secondTypeListeners.contains(l))
            return
        secondTypeListeners.add(l)
    }

    /**
     * Starts a single monitoring module
     */
    fun initModule(context: Context, module: MonitorModule) {
        this.context = context

        when (module) {
            MonitorModule.ANY -> init(context)

            MonitorModule.CORE ->
                MonitorManager.getInstance().startAll(context)

            MonitorModule.POWER ->
                PowerMonitorManager.getInstance().startAll(context)

            MonitorModule.MANAGER ->
                app.netmonitor.manager.MonitorManager.getInstance().startAll(context)

        }
    }
}
