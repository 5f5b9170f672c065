/*
 * Feeds a ViewPager2 from a mutable list of TabEntry, where each entry supplies the fragment for
 * its position.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.tabs.registry.entry.TabEntry

class PageAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    val list: MutableList<TabEntry> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Reuse the entry's existing fragment, otherwise create a new one
        return list[position].fragment ?: list[position].createFragment()
    }

    /**
     * Replaces the whole list, leaving it empty for a null or empty argument. It then rebinds
     * every page with notifyDataSetChanged.
     */
    fun update(tabItems: List<TabEntry>?) {
        list.clear()
        if (tabItems != null && !tabItems.isEmpty()) {
            list.addAll(tabItems)
        }
        notifyDataSetChanged()
    }
}
