package app.ads.cache2

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.filter.item.EventType
import app.filter.item.RequestState
import app.imageloader.resource.Callback2
import app.view.state.StateEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash/tab ad facade with its default delegate (no ad network behind it): requests fail at once. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun loadIntoViewTellsTheCallerFirstThenTheRegisteredListeners() {
        val seen = mutableListOf<String>()
        val global = Callback2<StateEvent<RequestState>> { seen += "registry:" + it.state }
        AppConfig.getInstance().addCallback(global)
        try {
            val container = FrameLayout(ApplicationProvider.getApplicationContext())
            val attached = AdManager.getInstance().loadIntoView("splash", container, owner) {
                seen += "caller:" + it.state + ":" + it.value.url + ":" + (it.value.owner === owner)
            }
            assertNull(attached)
            assertEquals(listOf("caller:FAILED:splash:true", "registry:FAILED"), seen)
            assertFalse(AdManager.holder.get().isAvailable("splash"))
        } finally {
            AppConfig.getInstance().removeCallback(global)
        }
    }

    @Test
    fun scheduleAdCarriesItsDelayAsTheRequestTimeout() {
        var event: StateEvent<RequestState>? = null
        val sent = AdManager.instance().scheduleAd("tab", 1500L) { event = it }
        assertFalse(sent)
        assertEquals(1500L, event!!.value.timeout)
        assertEquals(EventType.FAILED, event!!.state)
    }
}
