package app.tabs.registry

import androidx.fragment.app.Fragment
import app.ui.tabs.registry.entry.TabEntry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandlerRegistryTest {

    @Test
    fun aRegisteredTabIsAmongTheActiveOnes() {
        val registry = HandlerRegistry()
        val tab = object : TabEntry() {
            override fun getId() = 99
            override fun getTitle() = "extra"
            override fun getIconRes() = 0
            override fun createFragment() = Fragment()
        }

        registry.register(tab)

        assertTrue(registry.getActiveHandlers().contains(tab))
    }
}
