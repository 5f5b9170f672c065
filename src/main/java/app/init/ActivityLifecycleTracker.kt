package app.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.codec.strings.decodeString
import app.config.runtime.flags.FeatureFlags
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic

/**
 * Tracks foreground/background state and can finish the tracked activities.
 */
class ActivityLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        val TAG: String = decodeString(byteArrayOf(), 63)

        // Lazily created singleton
        private val instanceLazy = lazy { ActivityLifecycleTracker() }
        @JvmStatic
        fun getInstance(): ActivityLifecycleTracker = instanceLazy.value
    }

    @Volatile
    var active: Boolean = true

    var inBackground: Boolean = false

    // Weakly keyed map of created activities to their simple class names
    private val activityNames = WeakHashMap<Activity, String>(16)

    // Counter to keep track of the number of started activities
    private var startedActivityCount = 0

    private val checkEnabledLazy = lazy {
        FeatureFlags.isEnabled()
    }

    val isCheckEnabled: Boolean
        get() = checkEnabledLazy.value

    // (Re-)register the ActivityLifecycleTracker to the given Application
    fun register(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    // SDK activities (IBase) are only finished when they also implement IOutApp
    private fun shouldFinish(activity: Activity): Boolean = if (activity is IBase) {
        activity is IOutApp
    } else {
        true
    }

    // Finish the tracked activities; with force, all of them
    fun finishActivities(force: Boolean = false) {
        val activities = activityNames.keys

        LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 229))
            .info(decodeString(byteArrayOf(), 114) + activities.size)

        if (activities.isEmpty()) {
            return
        }

        for (activity in activities.toList()) {
            if (force || shouldFinish(activity)) {
                LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 79))
                    .debug(decodeString(byteArrayOf(), 15) + activity::class.java.name)

                activity.finish()

                // Finish without a transition animation
                activity.overridePendingTransition(0, 0)
            }
        }

        if (FeatureFlags.isDebugEnabled()) {
            LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 213))
                .info(NativeStringDecoder.decode(byteArrayOf(), 218))
            try {
                Thread.sleep(500)
            } catch (ignored: InterruptedException) {}
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        val prev = startedActivityCount--

        // The last started activity stopped: the app went to the background
        if (!inBackground && prev == 1) {
            inBackground = true
            onBackgrounded()
        }
    }

    private fun onBackgrounded() {
    }

    override fun onActivityResumed(activity: Activity) {
        // Back in the foreground
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }
}
