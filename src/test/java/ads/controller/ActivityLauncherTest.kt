package ads.controller

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.filter.item.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Launching the full-page ad screen for a unit. */
@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {

    @Test
    fun aCheckedLaunchForAUnitWithNoAdFailsAndOpensNoScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val events = mutableListOf<EventType>()

        val started = ActivityLauncher.startUrlActivityChecked(app, "no-ad-unit") { events += it.state }

        assertFalse(started)
        assertEquals(listOf(EventType.FAILED), events)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
