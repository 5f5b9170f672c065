/*
 * Logs analytics events and triggers ad placements for a tabbed screen as the user moves between
 * tabs. Once the view is created, it logs one screen event whose values depend on the ad switch.
 * It then registers itself as the pager's tab listener, so selection callbacks arrive only after
 * onViewCreated. Page start and end go to the shared EventDispatcher, keyed by tab title: start on
 * load and on selection, end on reselection and on destroy. Each selection also logs a tab event
 * and passes the chosen placement to AdManager.
 */
package app.databinding.fragment

import android.os.Bundle
import android.view.View
import analytics.api.EventDispatcher
import app.codec.strings.core.impl.StringCodec
import app.binding.state.AppBootstrap
import app.core.runtime.state.EventTracker
import app.binding.base.ConsoleLogHandler
import app.ads.internal.AdManager
import app.ui.binding2.BaseViewModel
import app.ui.binding2.BindingFragment
import app.ui.tabs.fragment.databinding.TabFragmentBinding
import app.ui.tabs.registry.entry.TabEntry
import com.strings.codec.core.StringDecoder
import com.ads.headline.TabPagerLayout

class TabFragment : BindingFragment<TabFragmentBinding, BaseViewModel>(), TabPagerLayout.TabSelectionListener {

    private fun trackScreenView() {
        if (AppBootstrap.isAdSwitchOn()) {
            EventTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 188),
                mapOf(
                    StringCodec.decode(byteArrayOf(), 20) to StringDecoder.decode(byteArrayOf(), 62)
                )
            )
        } else {
            EventTracker.logEvent(
                StringDecoder.decode(byteArrayOf(), 5),
                mapOf(
                    StringCodec.decode(byteArrayOf(), 176) to StringDecoder.decode(byteArrayOf(), 83)
                )
            )
        }
    }

    override fun onTabsLoaded() {
        val tab = binding.tabPager.getCurrentTab()
        EventDispatcher.getInstance().onPageStart(tab.title)
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs after super.onDestroy(). Whichever tab is current at that moment closes the
        // page that onTabsLoaded or onTabSelected opened.
        val tab = binding.tabPager.getCurrentTab()
        EventDispatcher.getInstance().onPageEnd(tab.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreenView()
        binding.tabPager.setTabListener(this)

    }

    override fun onTabSelected(position: Int, tab: TabEntry) {
        // The if-expression below assigns this exactly once, so it can stay a val without an
        // initializer.
        val adPlacement: String
        EventDispatcher.getInstance().onPageStart(tab.title)
        EventTracker.logEvent(
            StringDecoder.decode(byteArrayOf(), 128),
            mapOf(StringDecoder.decode(byteArrayOf(), 209) to tab.title)
        )

        // Pick the ad placement by the ad switch
        adPlacement = if (AppBootstrap.isAdSwitchOn()) {
            StringDecoder.decode(byteArrayOf(), 62)
        } else {
            StringCodec.decode(byteArrayOf(), 240)
        }

        // Show the ad for this placement
        val adManager = AdManager.getInstanceLazy()
        // A ready placement goes to dismissAd and an unready one to showAd, each with a new
        // ConsoleLogHandler.
        if (adManager.isReady(adPlacement)) {
            adManager.dismissAd(this, adPlacement, ConsoleLogHandler())
        } else {
            adManager.showAd(this, adPlacement, ConsoleLogHandler())
        }
    }

    override fun onTabReselected(position: Int, tab: TabEntry) {
        EventDispatcher.getInstance().onPageEnd(tab.title)
    }

    override fun onTabUnselected(position: Int, tab: TabEntry) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
