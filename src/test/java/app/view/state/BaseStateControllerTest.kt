package app.view.state

import android.app.Application
import android.view.View
import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An ad request's state controller: a terminal state hides its view and still reaches its listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseStateControllerTest {

    @Test
    fun aCompletedLoadHidesTheViewAndReachesTheListener() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        val seen = ArrayList<EventType>()
        val controller = object : BaseStateController(context) {
            override fun onRender() {}
        }
        controller.request = RequestState("feed")
        controller.attach(view, Callback2 { seen += it.state })

        controller.notifyState(EventType.LOAD_COMPLETE, "")

        assertEquals(View.GONE, view.visibility)
        assertEquals(listOf(EventType.LOAD_COMPLETE), seen)
    }
}
