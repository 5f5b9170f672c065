package app.ui.lifecycle

import ad.overlay.AdItem
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.view.AdActionIds
import androidx.fragment.app.FragmentActivity
import app.filter.item.EventType
import app.filter.item.RequestParams
import app.imageloader.resource.Callback2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A loaded native ad's presenter bound to a screen's lifecycle: its tile, then the screen's end. */
@RunWith(RobolectricTestRunner::class)
class LifecycleBinderTest {

    @Test
    fun nativeAdIsBoundToTheScreenAsATileAndTheScreensEndIsReported() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val item = AdItem()
        item.setAdData(AdActionIds(activity, item).apply {
            mTitle = "Ad n1"
            mDesc = "A plain stand-in ad"
            mButtonText = "Open"
        })
        val presenter = NativeAdPresenter(RequestParams("feed", "feed", "slot1"), item)

        val binder = LifecycleBinder(activity)
        assertTrue(binder.bind(presenter))
        assertEquals("Ad n1", binder.callbacks.label)
        assertEquals("A plain stand-in ad", binder.callbacks.description)
        assertEquals("Open", binder.callbacks.caption)
        assertEquals("feed", binder.request.url)

        val seen = ArrayList<EventType>()
        binder.listener = Callback2 { seen += it.state }
        controller.pause().stop().destroy()
        assertEquals(listOf(EventType.DESTROYED), seen)
    }
}
