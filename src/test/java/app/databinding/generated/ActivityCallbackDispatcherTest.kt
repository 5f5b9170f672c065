package app.databinding.generated

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Fanning an activity's lifecycle out to the registered callbacks. */
@RunWith(RobolectricTestRunner::class)
class ActivityCallbackDispatcherTest {

    /** Counts the creations it sees and unregisters itself at the first. */
    private class OneShotCallback(val dispatcher: ActivityCallbackDispatcher) : Application.ActivityLifecycleCallbacks {
        var created = 0
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            created++
            dispatcher.unregisterCallback(this)
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @Test
    fun callbacksThatUnregisterThemselvesDuringACreationAllSeeIt() {
        val dispatcher = ActivityCallbackDispatcher()
        val callbacks = List(3) { OneShotCallback(dispatcher) }
        callbacks.forEach(dispatcher::registerCallback)

        dispatcher.onActivityCreated(Robolectric.buildActivity(Activity::class.java).get(), null)

        assertEquals(listOf(1, 1, 1), callbacks.map { it.created })
    }
}
