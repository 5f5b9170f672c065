/*
 * Keeps a process-wide record of activities and app visibility from two sources. Activity
 * callbacks fill the created and resumed sets and track the current activity, while the process
 * lifecycle drives the foreground flag. Nothing is recorded until observeLifecycle registers the
 * object. Activities leave the sets on pause or destroy, so the sets hold only activities that
 * have not reached those points.
 */
package app.lifecycle3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    init {
        NativeStringDecoder.decode(byteArrayOf(), 15)
    }

    /**
     * Holds activities between resume and pause; LinkedHashSet keeps them in resume order and
     * ignores a duplicate add.
     */
    val resumedActivities = LinkedHashSet<Activity>()
    val createdActivities = LinkedHashSet<Activity>()
    /**
     * Set on resume and cleared on stop or destroy only if it still matches, so it is null from
     * the last stop until the next resume.
     */
    var currentActivity: Activity? = null
    val foreground = MutableLiveData<Boolean>(false)
    private var observed: Application? = null

    @JvmStatic
    fun getInstance(): ActivityTracker = this

    /** Starts following the activities and the app's foreground (once an application; the start calls it after the SDKs' set-up). */
    fun observeLifecycle() {
        val application = AppContextHolder.getApplication()
        // The identity check makes repeated calls with the same application return early, so the
        // callbacks and observer are not added twice.
        if (observed === application) return
        observed = application
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }

        createdActivities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivities.add(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    /**
     * LiveData's value setter needs the main thread, which is where ProcessLifecycleOwner
     * dispatches these events.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        foreground.value = false
    }
}
