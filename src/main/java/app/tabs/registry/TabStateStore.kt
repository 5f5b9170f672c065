/*
 * Holds the selected tab index as observable LiveData and prepares tab entries for display.
 * attachFragments creates a fragment for each available entry and logs warnings around the loop.
 * filterAttachable returns a copy without unavailable entries and leaves the caller's list
 * unchanged.
 */
package app.tabs.registry

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.codec.strings.core.impl.StringCodec
import app.http.log.LogManager
import app.ui.tabs.registry.entry.TabEntry
import com.strings.codec.core.StringDecoder

object TabStateStore {
    private val tabIndexLive = MutableLiveData<Int>()
    private val tag = StringDecoder.decode(byteArrayOf(), 58)
    val tabIndexLiveData: LiveData<Int>
        get() = tabIndexLive

    fun setTabIndex(index: Int) {
        // LiveData's setValue must be called on the main thread and throws otherwise.
        tabIndexLive.value = index
    }

    fun attachFragments(tabs: List<TabEntry>) {
        LogManager.logWarning(StringCodec.decode(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 253))
        for (tab in tabs) {
            if (!tab.isAvailable) {
                LogManager.logWarning(
                    StringDecoder.decode(byteArrayOf(), 212),
                    StringDecoder.decode(byteArrayOf(), 105) + tab.title + StringCodec.decode(byteArrayOf(), 69)
                )
                continue
            }
            // If createFragment throws, the stack trace is printed and null is still passed to
            // setFragment. The entry ends up with no fragment, and the loop continues with the
            // next tab.
            var fragment: Fragment? = null
            try {
                fragment = tab.createFragment()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
            tab.setFragment(fragment)
        }
        LogManager.logWarning(StringDecoder.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 149))
    }

    fun filterAttachable(tabs: List<TabEntry>): List<TabEntry> {
        val temp: MutableList<TabEntry> = ArrayList(tabs)
        val iterator = temp.iterator()
        while (iterator.hasNext()) {
            val tab = iterator.next()
            if (tab.isAvailable) continue
            iterator.remove()
        }
        return temp
    }
}
