package sdk.core.ads.cache

import ad.overlay.AdItem
import ads.nativead.cache.NativeAdPresenter
import android.os.Looper
import androidx.activity.ComponentActivity
import app.ads.cache.AdCache
import app.ads.cache2.AppConfig
import app.filter.item.ItemFilter
import app.filter.item.RequestParams
import app.filter.item.RequestState
import app.imageloader.resource.ValueState
import app.ui.host.ActivityTarget
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen's native-ad request through the placement's router and controller: the ad the cache holds for it. */
@RunWith(RobolectricTestRunner::class)
class ClauseItemTest {

    @Test
    fun screenRequestIsHandedTheNativeAdCachedForItsPlacement() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the profile's cacheable types (group 2) name this request's type; its placement is "slot1"
        val params = RequestParams("feed", "feed", "slot1")
        AppConfig.getInstance().getProfileData().value = ValueState(0, null, ItemFilter(mapOf(2 to listOf(params))))
        val cached = NativeAdPresenter(params, AdItem())
        AdCache.getInstance().register(params.value, cached)

        val request = ClauseItem(RequestState("feed", activity), params) { }
        assertTrue(request.attach(ActivityTarget(activity)))
        shadowOf(Looper.getMainLooper()).idle()

        // started with the screen: the session went through AdEventRouter to the placement's AdController,
        // which found no ready ad in the mediation and bound the cached one
        assertSame(cached, request.session.adState)
    }
}
