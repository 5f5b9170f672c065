/*
 * Hosts a tab strip over a ViewPager2, fills the pages from the active handlers in HandlerRegistry
 * and passes tab events to one TabSelectionListener. The init block reads the text size, registers
 * the internal tab listener, builds a TabLayoutMediator that styles each tab from the adapter's
 * entries, creates the PageAdapter and observes TabStateStore.tabIndexLiveData, so other code can
 * pick a tab by entry id. Pages appear only after setTabListener or loadTabs hands the filtered
 * handlers to setAdapter, which attaches the mediator and updates the adapter.
 * onDetachedFromWindow detaches the mediator, removes the observer and clears the listener.
 */
package com.ads.headline

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import app.codec.strings.text.decodeString
import app.http.log.LogManager
import app.tabs.registry.HandlerRegistry
import app.tabs.registry.TabStateStore
import app.main.tabs.registry.databinding.TabPagerBinding
import app.ui.tabs.registry.entry.TabEntry
import app.ui.pager.PageAdapter
import app.ui.widget.TabItemView
import com.google.android.material.tabs.TabLayoutMediator

class TabPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It is
     * declared before init, so it already exists when init runs.
     */
    private val binding: TabPagerBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.qjq,
            this,
            true
        )

    /**
     * Assigned in init. The tab callbacks and configureTab index adapter.list by tab position, so
     * tab positions must match list indices.
     */
    private lateinit var adapter: PageAdapter

    private var mediator: TabLayoutMediator? = null

    /**
     * Kept so it can be removed later, because an observeForever observer is not tied to a
     * lifecycle.
     */
    private var observer: Observer<Int>? = null

    private var tabListener: TabSelectionListener? = null

    /**
     * Position of the last selected tab. It starts at 0, so getCurrentTab returns the first entry
     * until a tab is selected.
     */
    private var selectedIndex = 0

    /**
     * Each callback turns a tab position into its adapter.list entry before forwarding it, and
     * ignores null tabs. Only onTabSelected changes selectedIndex.
     */
    private val tabSelectionListener =
        object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                if (tab == null) return

                // Stored before forwarding, so a listener that calls getCurrentTab sees the new
                // tab.
                selectedIndex = tab.position

                tabListener?.onTabSelected(
                    selectedIndex,
                    adapter.list[selectedIndex]
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                if (tab != null) {

                    val index = tab.position
                    val entry = adapter.list[index]

                    tabListener?.onTabUnselected(index, entry)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

                if (tab != null) {

                    val index = tab.position
                    val entry = adapter.list[index]

                    tabListener?.onTabReselected(index, entry)
                }
            }
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.textSize,
                R.attr.aai,
                R.attr.zcp,
                R.attr.yw8,
                R.attr.j86,
                R.attr.b26,
                R.attr.slr,
                R.attr.jws,
                R.attr.onv,
                R.attr.si0,
                R.attr.mzw,
                R.attr.gg3,
                R.attr.xdq,
                R.attr.y93,
                R.attr.omm,
                R.attr.y9v,
                R.attr.an_,
                R.attr.ksz,

                R.attr.npm,

                R.attr.pqi,

                R.attr.ssq,

                R.attr.gmk,

                R.attr.icv,

                R.attr.kc9,

                R.attr.god,

                R.attr.jzu
            ),
            defStyleAttr,
            0
        ).apply {

            // Index 0 is android.R.attr.textSize, the first entry of the array, and it falls back
            // to 0f when unset. The array is recycled right after, since nothing else is read from
            // it.
            val textSize = getDimension(0, 0f)

            recycle()

            binding.tabLayout.addOnTabSelectedListener(tabSelectionListener)

            // The view requires a FragmentActivity context, or this cast throws
            // ClassCastException. The adapter needs the activity's fragment manager and lifecycle.
            val activity = context as FragmentActivity

            // The two true flags are autoRefresh and smoothScroll. The callback runs once per tab
            // when the mediator fills the strip after attach.
            mediator =
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                    true,
                    true
                ) { tab, index ->
                    configureTab(activity, textSize, context, tab, index)
                }

            adapter =
                PageAdapter(
                    activity.supportFragmentManager,
                    activity.lifecycle
                )

            // The LiveData carries an entry id, not a position; selectTab converts it.
            observer =
                Observer<Int> {
                    selectTab(it)
                }

            TabStateStore.tabIndexLiveData.observeForever(observer!!)
        }
    }

    /**
     * Reads adapter.list by selectedIndex, so this throws if the list is empty.
     */
    fun getCurrentTab(): TabEntry =
        adapter.list[selectedIndex]

    /**
     * Finds the first entry whose id matches, so with duplicate ids the earliest one wins. For ids
     * [5, 9, 12] and id 9, index 1 is selected. An unknown id logs a warning and changes nothing.
     * Selecting the current tab fires onTabReselected instead of onTabSelected.
     */
    fun selectTab(id: Int) {

        val index =
            adapter.list.indexOfFirst {
                it.id == id
            }

        if (index == -1) {

            LogManager.logWarning(
                decodeString(byteArrayOf(), 62),
                decodeString(byteArrayOf(), 172)
            )

            return
        }

        val tab =
            binding.tabLayout.getTabAt(index)

        binding.tabLayout.selectTab(
            tab,
            true
        )
    }

    /**
     * Called by the mediator for each position. It builds a TabItemView with the entry's title,
     * the size from the attributes and a state-dependent icon, and also sets tab.text.
     */
    private fun configureTab(
        activity: FragmentActivity,
        textSize: Float,
        context: Context,
        tab: TabLayout.Tab,
        index: Int
    ) {

        val tabEntry =
            adapter.list[index]

        val customView =
            TabItemView(activity)

        customView.setTextColors(
            R.color.f38
        )

        customView.setTextSize(textSize)

        customView.setText(tabEntry.title)

        // Tint jlc applies to the selected icon and m9z to the normal one, following the parameter
        // order.
        val drawable =
            createStateDrawable(
                context,
                tabEntry.iconRes,
                tabEntry.selectedIconRes,
                R.color.jlc,
                R.color.m9z
            )

        customView.setImageResource(drawable)

        tab.text = tabEntry.title

        tab.customView = customView
    }

    /**
     * The pager is configured once, while it has no adapter. The offscreen limit equals the count
     * of all active handlers (for example 4 handlers give a limit of 4), not the filtered list, so
     * all pages are kept. Saved state is off, and swiping is off, so pages change only through the
     * tabs.
     */
    private fun setAdapter(items: List<TabEntry>?) {

        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 254),
            NativeStringDecoder.decodeString(byteArrayOf(), 226) + items?.size
        )

        if (binding.viewPager.adapter == null) {

            binding.viewPager.offscreenPageLimit =
                HandlerRegistry.instance
                    .getActiveHandlers()
                    .size

            binding.viewPager.setSaveEnabled(false)

            binding.viewPager.setUserInputEnabled(false)

            binding.viewPager.adapter = adapter
        }

        // Attached after the pager has an adapter, because the mediator needs one to build tabs.
        mediator?.attach()

        // With autoRefresh on, the mediator rebuilds the tabs when this update changes the
        // adapter's data.
        adapter.update(items)
    }

    private fun setOnTabSelectedListener(
        listener: TabSelectionListener?
    ) {

        tabListener = listener
    }

    /**
     * The listener is set before loading, so onTabsLoaded reaches the new listener.
     */
    fun setTabListener(
        listener: TabSelectionListener? = null
    ) {

        setOnTabSelectedListener(listener)

        loadTabs()
    }

    /**
     * Removing the observer stops the store from holding and driving this view after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()

        mediator?.detach()

        observer?.let {

            TabStateStore.tabIndexLiveData
                .removeObserver(it)

            observer = null
        }

        tabListener = null
    }

    /**
     * With no active handlers, it logs and returns and keeps any pages already shown. Otherwise it
     * hands all handlers to attachFragments, shows only the subset that filterAttachable returns,
     * and notifies the listener once the adapter is updated.
     */
    fun loadTabs() {

        LogManager.logWarning(
            decodeString(byteArrayOf(), 7),
            decodeString(byteArrayOf(), 242)
        )

        val tabs =
            HandlerRegistry.instance
                .getActiveHandlers()

        if (tabs.isEmpty()) {

            LogManager.logWarn(
                NativeStringDecoder.decodeString(byteArrayOf(), 159),
                NativeStringDecoder.decodeString(byteArrayOf(), 206)
            )

            return
        }

        TabStateStore.attachFragments(tabs)

        setAdapter(
            TabStateStore.filterAttachable(tabs)
        )

        tabListener?.onTabsLoaded()

        LogManager.logWarning(
            NativeStringDecoder.decodeString(byteArrayOf(), 168),
            NativeStringDecoder.decodeString(byteArrayOf(), 249)
        )
    }

    // The selected icon is shown for pressed, focused and selected states, the normal icon otherwise.
    fun createStateDrawable(
        context: Context,
        @DrawableRes normalRes: Int,
        @DrawableRes selectedRes: Int,
        @ColorRes selectedTint: Int? = null,
        @ColorRes normalTint: Int? = null
    ): Drawable {

        // If either resource cannot be loaded, an empty StateListDrawable is returned, so the tab
        // shows no icon.
        val selectedBase =
            ResourcesCompat.getDrawable(
                context.resources,
                selectedRes,
                null
            ) ?: return StateListDrawable()

        val normalBase =
            ResourcesCompat.getDrawable(
                context.resources,
                normalRes,
                null
            ) ?: return StateListDrawable()

        // mutate() keeps the color filters below from changing other drawables loaded from the
        // same resource.
        val selectedDrawable =
            DrawableCompat.wrap(
                selectedBase.mutate()
            )

        val normalDrawable =
            DrawableCompat.wrap(
                normalBase.mutate()
            )

        // SRC_IN keeps the icon's shape but replaces its color with the tint.
        if (selectedTint != null) {

            selectedDrawable.setColorFilter(
                ContextCompat.getColor(
                    context,
                    selectedTint
                ),
                PorterDuff.Mode.SRC_IN
            )
        }

        if (normalTint != null) {

            normalDrawable.setColorFilter(
                ContextCompat.getColor(
                    context,
                    normalTint
                ),
                PorterDuff.Mode.SRC_IN
            )
        }

        val stateListDrawable =
            StateListDrawable()

        val selectedStates =
            listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            )

        // Each state gets its own single-state entry, so any one of pressed, focused or selected
        // shows the selected icon.
        for (state in selectedStates) {

            stateListDrawable.addState(
                intArrayOf(state),
                selectedDrawable
            )
        }

        // An empty state set matches every state. Because the first matching entry wins, it must
        // come last as the fallback.
        stateListDrawable.addState(
            intArrayOf(),
            normalDrawable
        )

        return stateListDrawable
    }

    /**
     * Every callback except onTabsLoaded receives the tab position and its adapter.list entry.
     */
    interface TabSelectionListener {

        fun onTabsLoaded()

        fun onTabSelected(
            index: Int,
            tab: TabEntry
        )

        fun onTabUnselected(
            index: Int,
            tab: TabEntry
        )

        fun onTabReselected(
            index: Int,
            tab: TabEntry
        )
    }

    companion object {

        private val TAG =
            NativeStringDecoder
                .decodeString(byteArrayOf(), 241)
    }
}
