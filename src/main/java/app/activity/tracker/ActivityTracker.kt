/*
 * Keeps one process-wide record of the app's activities and of whether the app is in the
 * foreground. After register is given the Application, ActivityCallbacks updates the created and
 * resumed sets and currentActivity on each activity event, then forwards that event to every
 * listener in callbacks. ForegroundObserver follows the whole process lifecycle and sets the
 * foreground LiveData on start and stop. Calling register twice would forward each event to
 * callbacks twice.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.imageloader.log.LogUtils
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder

class ActivityTracker private constructor() {
    companion object {
        /**
         * The default lazy delegate is synchronized, so concurrent first calls to getInstance
         * still share one tracker.
         */
        private val singleton by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance() = singleton

        @JvmField
        val TAG = byteArrayOf().decodeString(195)
    }

    var currentActivity: Activity? = null
        private set
    /**
     * Listeners run in list order, and only after the tracker has updated its own sets for the
     * same event.
     */
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    private val createdActivities = ArraySet<Activity>()
    private val resumedActivities = ArraySet<Activity>()
    /**
     * Starts at false, so isForeground reports false until the process lifecycle first reaches
     * ON_START.
     */
    private val foreground = MutableLiveData<Boolean>(false)
    val foregroundData: LiveData<Boolean> = foreground

    /**
     * Returns a copy, so callers can iterate while activities are added or removed.
     */
    val resumedActivityList
        get() = resumedActivities.toList()
    val createdActivityList
        get() = createdActivities.toList()
    val isForeground
        get() = foregroundData.value == true

    // Finishes every created activity except the given one.
    fun finishOthers(activity: Activity? = null) {
        // With the default null, every created activity is finished, since no activity equals
        // null.
        createdActivities.forEach {
            if (activity != it)
                it.finish()
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(ForegroundObserver())
    }

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogUtils.log(NativeStringDecoder.decode(byteArrayOf(), 58), byteArrayOf().decodeString(40) + activity)
            createdActivities.add(activity)
            callbacks.forEach {
                it.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogUtils.log(NativeStringDecoder.decode(byteArrayOf(), 150), NativeStringDecoder.decode(byteArrayOf(), 148) + activity)
            // The field is cleared only if the destroyed activity is still current, so a newer
            // resumed activity is kept.
            if (currentActivity == activity) currentActivity = null
            createdActivities.remove(activity)
            callbacks.forEach {
                it.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            LogUtils.log(NativeStringDecoder.decode(byteArrayOf(), 185), byteArrayOf().decodeString(210) + activity)
            callbacks.forEach {
                it.onActivityPaused(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            LogUtils.log(byteArrayOf().decodeString(82), NativeStringDecoder.decode(byteArrayOf(), 74) + activity)
            // The latest resume wins: if A resumes and then B resumes, B is current while A stays
            // in resumedActivities until A stops.
            currentActivity = activity
            resumedActivities.add(activity)
            callbacks.forEach {
                it.onActivityResumed(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogUtils.log(byteArrayOf().decodeString(24), NativeStringDecoder.decode(byteArrayOf(), 195) + activity)
            callbacks.forEach {
                it.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            LogUtils.log(byteArrayOf().decodeString(147), byteArrayOf().decodeString(218) + activity)
            callbacks.forEach {
                it.onActivityStarted(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            LogUtils.log(NativeStringDecoder.decode(byteArrayOf(), 220), NativeStringDecoder.decode(byteArrayOf(), 71) + activity)
            if (currentActivity == activity) currentActivity = null
            // Removal happens on stop, not on pause, so a paused but still visible activity stays
            // listed as resumed.
            resumedActivities.remove(activity)
            callbacks.forEach {
                it.onActivityStopped(activity)
            }
        }
    }

    /**
     * Because this observer follows the process lifecycle, moving between the app's own activities
     * does not toggle foreground.
     */
    inner class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            LogUtils.log(byteArrayOf().decodeString(29), byteArrayOf().decodeString(119))
            // setValue must run on the main thread, which is where lifecycle observers are called.
            foreground.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            LogUtils.log(NativeStringDecoder.decode(byteArrayOf(), 69), NativeStringDecoder.decode(byteArrayOf(), 3))
            foreground.value = true
        }
    }

}
