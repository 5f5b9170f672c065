package app.intent.router

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The share screen's hand-over: an action launch goes through the ad gate, which goes on when there is no ad. */
@RunWith(RobolectricTestRunner::class)
class AppLauncherTest {

    @Test
    fun anActionLaunchPassesTheAdGateAndStartsTheAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val steps = mutableListOf<String>()
        // The launch kinds are hidden strings: the action kind is "" under the string stand-in.
        AppLauncher.navigate(activity, "", "s1.action.OPEN", null,
            { steps.add("before") }, { steps.add("after") })
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("s1.action.OPEN", started.action)
        assertEquals(listOf("before", "after"), steps)
    }
}
