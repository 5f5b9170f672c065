/*
 * Watches activity lifecycle events through one lazily created shared instance and reacts only to
 * resumes. The first resume of an activity that is a BaseFragment sets a flag and calls
 * PageSyncManager.launchCheck; after that, resumes do nothing. The other lifecycle callbacks are
 * empty.
 */
package sdk.core.ads.cache

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import app.net.http.client.helper.PageSyncManager
import sdk.core.base.common.BaseFragment

class FirstResumeWatcher private constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Starts false and is only ever set to true, so the check below fires at most once per
     * instance.
     */
    private var resumed = AtomicBoolean(false)

    val isResumed: Boolean
        get() = resumed.get()

    override fun onActivityResumed(activity: Activity) {
        if (!resumed.get()) {
            // Resumes of other activity types leave the flag false, so a later BaseFragment resume
            // can still fire the check.
            if (activity is BaseFragment<*>) {
                resumed.set(true)
                PageSyncManager.launchCheck()
            }
        }
    }

    companion object {
        private val instance by lazy { FirstResumeWatcher() }

        @JvmField
        val TAG = NativeStringDecoder.decode(byteArrayOf(), 137)

        /**
         * Every call returns the same instance, created on first access by the lazy delegate.
         */
        @JvmStatic
        fun get(): FirstResumeWatcher = instance
    }

}
