package app.launch.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.filter.item.EventType
import app.filter.item.RequestState
import app.view.state.StateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The action sheet that DialogHelper opens: it loads the named content into its panel and reports each event. */
@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun sheetShowsItsPanelAndHandsTheLoadResultToTheCaller() {
        val events = mutableListOf<StateEvent<RequestState>>()
        DialogHelper.showFragment("reward", activity.supportFragmentManager, true) { events += it }
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val sheet = activity.supportFragmentManager.fragments.single() as ActionSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(com.qhx.ssewm.R.id.s2_sheet_panel)!!.visibility)
        // No ad network here: the load fails, and the caller hears it for its action.
        assertEquals(listOf(EventType.FAILED), events.map { it.state })
        assertEquals("reward", events.single().value.url)
    }

    @Test
    fun sheetKeepsItsOptionsWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        DialogHelper.showFragment("reward", controller.get().supportFragmentManager, true) { }
        controller.get().supportFragmentManager.executePendingTransactions()

        controller.recreate()
        ShadowLooper.idleMainLooper()

        val sheet = controller.get().supportFragmentManager.fragments.single() as ActionSheetFragment
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(com.qhx.ssewm.R.id.s2_sheet_panel)!!.visibility)
    }

    @Test
    fun sheetWithoutAnActionClosesAndReportsCancelled() {
        val events = mutableListOf<EventType>()
        DialogHelper.showCustomDialog("", activity.supportFragmentManager, true) { events += it }
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(EventType.CANCELLED), events)
        assertFalse(activity.supportFragmentManager.fragments.any { it is ActionSheetFragment && it.isAdded })
    }
}
