package sdk.core.ads.cache

import ad.overlay.AdItem
import ads.container.AdContainerView
import ads.nativead.cache.NativeAdPresenter
import ads.nativead.view.AdActionIds
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.cache.AdCache
import app.ads.cache2.AppConfig
import app.filter.item.EventType
import app.filter.item.ItemFilter
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.imageloader.resource.ValueState
import app.ui.host.ActivityTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen's native-ad request through the placement's router and controller: the ad the cache holds for it. */
@RunWith(RobolectricTestRunner::class)
class SessionAdLoaderTest {

    private fun texts(view: View, out: MutableList<String>) {
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun screenRequestIsHandedTheNativeAdCachedForItsPlacementAndDrawsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the profile lists this request's type as drawn in the app (group 0) and cacheable (group 2)
        val params = RequestParams("feed", "feed", "slot1")
        AppConfig.getInstance().getProfileData().value =
            ValueState(0, null, ItemFilter(mapOf(0 to listOf(params), 2 to listOf(params))))
        // a feed ad: a type other than the "" that every hidden type name reads as (the full-page one)
        val item = AdItem().apply { type = "feed" }
        item.setAdData(AdActionIds(activity, item).apply {
            mTitle = "Ad n1"
            mDesc = "A plain stand-in ad"
            mButtonText = "Open"
        })
        val cached = NativeAdPresenter(params, item)
        AdCache.getInstance().register(params.value, cached)

        val events = ArrayList<EventType>()
        val request = SessionAdLoader(RequestState("feed", activity), params) { events += it.state }
        assertTrue(request.attach(ActivityTarget(activity)))
        shadowOf(Looper.getMainLooper()).idle()

        // started with the screen: the session went through AdEventRouter to the placement's AdController,
        // which found no ready ad in the mediation and bound the cached one; the loaded session then drew it
        assertSame(cached, request.session.adState)
        assertEquals(listOf(EventType.LOADED, EventType.LOAD_COMPLETE), events)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val container = content!!.getChildAt(0) as AdContainerView
        val shown = ArrayList<String>()
        texts(container, shown)
        assertTrue(shown.containsAll(listOf("Ad n1", "A plain stand-in ad", "Open")))
    }
}
