/*
 * Helpers for a tab bar: find TabLayout tabs by an integer type, update tab views that implement
 * ViewLevelListener, send local broadcasts about a tab, and build fragments for configured pages.
 * Page entries come from four slots in ConfigManager's signal config. findPageItem searches those
 * slots by string type, and createFragment turns an entry into an Observable of Fragment.
 * loadFragments fills in missing fragments on TabItems, and filterReadyItems keeps only the items
 * that got one, so it only gives useful results after loading. Every tab lookup assumes the
 * TabItem list is in the same order as the tabs in the TabLayout.
 */
package app.tabs.loader

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.event.ConfigManager
import app.binding.state.AppBootstrap
import app.codec.append.StringAppender
import app.codec.strings.decodeString
import app.fragment.loader.FragmentLoader
import app.fragment.loader.FragmentLoader2
import app.logging.Logger2
import app.tabs.TabItem
import app.ui.base3.StateSafeActivity
import app.ui.listener.ViewLevelListener
import ad.config.tabs.AdTabs
import com.google.android.material.tabs.TabLayout
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

object TabFragmentLoader {
    @JvmField
    val tag: String = decodeString(byteArrayOf(), 17)

    /**
     * Logs the type and flag, then puts both into an Intent and sends it through
     * LocalBroadcastManager, so only receivers registered with the same in-process manager get it.
     */
    fun broadcastTabState(context: Context, s: Int, b: Boolean) {
        val logTag = NativeStringDecoder.decode(byteArrayOf(), 51)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 219, builder, s)
        Logger2.logInfo(logTag, builder.append(NativeStringDecoder.decode(byteArrayOf(), 136)).append(b).toString())
        val v = Intent(NativeStringDecoder.decode(byteArrayOf(), 234))
        v.putExtra(NativeStringDecoder.decode(byteArrayOf(), 98), s)
        v.putExtra(NativeStringDecoder.decode(byteArrayOf(), 18), b)
        LocalBroadcastManager.getInstance(context).sendBroadcast(v)
    }

    /**
     * The item's position in the list is used as the tab index, so a type found at list position 2
     * resolves to getTabAt(2). The result is null when no item has the type, or when getTabAt
     * finds no tab at that index.
     */
    fun getTabForType(tabLayout: TabLayout, list: List<TabItem>, s: Int): TabLayout.Tab? {
        val tabIndex = indexOfType(list, s)
        if (tabIndex < 0) {
            Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 114), decodeString(byteArrayOf(), 185) + s)
            return null
        }

        return tabLayout.getTabAt(tabIndex)
    }

    /**
     * Always returns exactly four entries, in slot order. A slot is null when the holder, the
     * signal config or that slot is absent, so callers must skip nulls.
     */
    fun getPageItems(): MutableList<AdTabs.TabItem?> {
        val list: MutableList<AdTabs.TabItem?> = ArrayList()
        list.add(ConfigManager.configHolder?.signalConfig?.tab1)
        list.add(ConfigManager.configHolder?.signalConfig?.tab2)
        list.add(ConfigManager.configHolder?.signalConfig?.tab3)
        list.add(ConfigManager.configHolder?.signalConfig?.tab4)

        return list
    }

    /**
     * Works like broadcastTabState, but it sends the integer position as the second extra instead
     * of a boolean.
     */
    fun broadcastSelectedPosition(context: Context, s: Int, pos: Int) {
        val logTag = decodeString(byteArrayOf(), 4)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 196, builder, s)
        Logger2.logInfo(logTag, builder.append(decodeString(byteArrayOf(), 58)).append(pos).toString())
        val v = Intent(decodeString(byteArrayOf(), 123))
        v.putExtra(decodeString(byteArrayOf(), 165), s)
        v.putExtra(NativeStringDecoder.decode(byteArrayOf(), 121), pos)
        LocalBroadcastManager.getInstance(context).sendBroadcast(v)
    }

    /**
     * Does nothing but log when the type has no tab, and does nothing at all when the tab's custom
     * view is not a ViewLevelListener.
     */
    fun setTabEnabled(tabLayout: TabLayout, list: List<TabItem>, s: Int, b: Boolean) {
        val tab = getTabForType(tabLayout, list, s)
        if (tab == null) {
            Logger2.logInfo(decodeString(byteArrayOf(), 73), NativeStringDecoder.decode(byteArrayOf(), 217) + s)
            return
        }

        val view = tab.customView
        if (view is ViewLevelListener) {
            view.setEnabled(b)
        }
    }

    // Picks the loader matching the tab's configured type; unknown types yield an error stream.
    fun createFragment(
        fragmentActivity: FragmentActivity,
        fragmentClassName: AdTabs.TabItem,
        loaderFlag: Boolean = true
    ): Observable<Fragment> {
        // Failures come back as Observable.error rather than being thrown, so a subscriber must
        // handle onError. The first type is refused whenever AppBootstrap.isAdSwitchOn() is true,
        // and the second type needs a StateSafeActivity.
        val type = fragmentClassName.type
        return if (type == NativeStringDecoder.decode(byteArrayOf(), 244)) {
            if (AppBootstrap.isAdSwitchOn()) {
                Observable.error(IllegalStateException(NativeStringDecoder.decode(byteArrayOf(), 106)))
            } else {
                FragmentLoader2(fragmentClassName, fragmentActivity, loaderFlag, false).load()
            }
        } else if (type == NativeStringDecoder.decode(byteArrayOf(), 195)) {
            if (fragmentActivity is StateSafeActivity) {
                FragmentLoader(
                    fragmentActivity,
                    fragmentClassName
                )
                    .load()
            } else {
                Observable.error(IllegalStateException(NativeStringDecoder.decode(byteArrayOf(), 181)))
            }
        } else {
            Observable.error(IllegalStateException(decodeString(byteArrayOf(), 244)))
        }
    }

    /**
     * The parameter named count is passed to getTabForType as the tab type, and level is what the
     * view receives.
     */
    fun setTabCounter(tabLayout: TabLayout, list: List<TabItem>, count: Int, level: Int) {
        val tab = getTabForType(tabLayout, list, count)
        if (tab == null) {
            Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 95), decodeString(byteArrayOf(), 106) + count)
            return
        }

        val view = tab.customView
        if (view is ViewLevelListener) {
            view.setLevel(level)
        }
    }

    /**
     * Skips unselectable items and items that already hold a fragment, so repeated calls only fill
     * in the gaps.
     */
    fun loadFragments(list: List<TabItem>) {
        Logger2.logInfo(decodeString(byteArrayOf(), 79), NativeStringDecoder.decode(byteArrayOf(), 42))
        for (item in list) {
            if (!item.isSelectable) {
                Logger2.logInfo(NativeStringDecoder.decode(byteArrayOf(), 104), decodeString(byteArrayOf(), 157) + item.title + decodeString(byteArrayOf(), 251))
                continue
            }

            if (item.fragment != null) {
                continue
            }

            var fragment: Fragment? = null
            // Any Throwable is caught and printed, so the item's fragment stays null and
            // filterReadyItems will later drop it.
            try {
                fragment = item.createFragment()
                if (fragment == null) {
                    // This is the fallback when createFragment returns null. blockingFirst holds
                    // the calling thread until the stream emits, and it throws if the stream
                    // errors or completes empty.
                    fragment = item.observeFragment()?.blockingFirst()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            item.fragment = fragment
        }

        Logger2.logInfo(decodeString(byteArrayOf(), 100), decodeString(byteArrayOf(), 84))
    }

    /**
     * Returns the first item whose type matches, or null.
     */
    private fun findTabItemByType(list: List<TabItem>, s: Int): TabItem? {
        var result: TabItem? = null
        for (item in list) {
            if (item.type != s) {
                continue
            }

            result = item
            break
        }

        return result
    }

    /**
     * Rebuilds the four config slots on each call, so it always searches the current config.
     */
    fun findPageItem(s: String): AdTabs.TabItem? {
        return findPageItemByType(getPageItems(), s)
    }

    /**
     * If types repeat, the first match wins. Returns -1 when no item has the type.
     */
    private fun indexOfType(list: List<TabItem>, type: Int): Int {
        var i = 0
        for (item in list) {
            if (item.type == type) {
                return i
            }
            i++
        }

        return -1
    }

    /**
     * Null slots are skipped. Matching uses string equality and returns the first hit.
     */
    fun findPageItemByType(list: List<AdTabs.TabItem?>, type: String): AdTabs.TabItem? {
        var result: AdTabs.TabItem? = null
        for (item in list) {
            if (item == null || item.type != type) {
                continue
            }

            result = item
            break
        }

        return result
    }

    /**
     * Filters a copy, so the caller's list is left unchanged. For example, [A selectable with a
     * fragment, B unselectable, C selectable without a fragment] gives [A].
     */
    fun filterReadyItems(list: List<TabItem>): MutableList<TabItem> {
        val l: MutableList<TabItem> = list.toMutableList()
        val iterator = l.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()

            if (!item.isSelectable || item.fragment == null) {
                iterator.remove()
            }
        }
        return l
    }
}
