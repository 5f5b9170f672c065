/*
 * Keeps the list of tab entries: three built-in ones, created fresh on every query, plus any
 * registered at runtime. The combined list is filtered by each entry's login requirement, checked
 * against device state. Callers reach it through the lazily created shared instance.
 */
package app.tabs.registry

import app.binding.generated.FeedTabService
import app.navigation.DeviceStateChecker
import app.ui.binding.main.HomeTabPage
import app.binding.fragment.FragmentItem
import app.ui.tabs.registry.entry.TabEntry

class HandlerRegistry {
    private val handlers: MutableList<TabEntry> = ArrayList()
    /**
     * True means the tab is hidden. Requirement 1 hides it when the device check returns true, and
     * requirement 2 hides it when the check returns false. Any other value always keeps the tab.
     */
    private fun matchesLoginState(tab: TabEntry): Boolean {
        return (tab.loginRequirement == 1 && DeviceStateChecker
            .isDeviceCompromised()) || (tab.loginRequirement == 2 && !DeviceStateChecker
            .isDeviceCompromised())
    }
    fun getActiveHandlers(): List<TabEntry> {
        val all = createDefaultHandlers() + handlers
        val filtered: MutableList<TabEntry> = ArrayList()
        for (h in all) {
            if (!matchesLoginState(h)) filtered.add(h)
        }
        return filtered
    }

    fun register(h: TabEntry) {
        handlers.add(h)
    }

    fun createDefaultHandlers(): List<TabEntry> {
        val tmp: MutableList<TabEntry> = ArrayList()
        tmp.add(FragmentItem())
        tmp.add(HomeTabPage())
        tmp.add(FeedTabService())
        return tmp
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HandlerRegistry() }
    }
}
