package app.ads.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.base.ItemCallback
import app.filter.item.RequestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad facade with its default (logging) delegate: every request is answered at once through the callback. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    private class Steps : ItemCallback {
        val seen = mutableListOf<String>()
        override fun onStop(state: RequestState) { seen += "stop:" + state.url }
        override fun onEmpty(state: RequestState) { seen += "empty:" + state.url }
        override fun onDetach(state: RequestState) { seen += "detach" }
        override fun onResume(state: RequestState) { seen += "resume" }
        override fun onViewCreated(state: RequestState) { seen += "viewCreated" }
        override fun onStart(state: RequestState) { seen += "start" }
        override fun onRefresh(state: RequestState) { seen += "refresh:" + state.url }
        override fun onPause(state: RequestState) { seen += "pause" }
        override fun onLoad(state: RequestState) { seen += "load" }
        override fun onCreate(state: RequestState) { seen += "create" }
    }

    @Test
    fun showAdWithoutAnSdkDelegateRunsTheWholeShowSequenceAtOnce() {
        val manager = AdManager.getInstanceLazy()
        manager.setDelegate(LoggingAdDelegate()) // the start sets the app's delegate (SetupInitializer)
        assertTrue(manager.isReady("splash"))

        val steps = Steps()
        manager.showAd(owner, "splash", steps)
        assertEquals(
            listOf("stop:splash", "empty:splash", "detach", "resume", "viewCreated", "start"),
            steps.seen
        )

        val once = Steps()
        manager.dismissAd(owner, "page", once)
        assertEquals(listOf("refresh:page", "pause", "load", "create"), once.seen)
    }
}
