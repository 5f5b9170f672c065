package com.torvelia.tasks

import ads.controller.AdDelegateImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ads.cache2.config.AdConfig
import app.ads.internal.AdManager
import app.binding.base.ItemCallback
import app.filter.item.RequestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (MainApplication → PluginLoader) runs SetupInitializer, which sets the app's ad delegate:
 * the ad facade then asks the ad layer, which has no ad for the key and answers the load with a failure.
 */
@RunWith(RobolectricTestRunner::class)
class SetupInitializerTest {

    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun theStartSetsTheAppsAdDelegateAndALoadWithoutAnAdReportsAnError() {
        val delegate = AdManager::class.java.getDeclaredField("delegate").apply { isAccessible = true }
        assertEquals(AdDelegateImpl::class.java, delegate.get(AdManager.getInstanceLazy()).javaClass)

        val manager = AdManager.getInstanceLazy()
        assertFalse(manager.isReady("splash"))

        val seen = mutableListOf<String>()
        manager.loadAd(owner, "splash", AdConfig(), null, object : ItemCallback {
            override fun onError(state: RequestState) { seen += "error:" + state.url }
            override fun onLoad(state: RequestState) { seen += "load" }
            override fun onResume(state: RequestState) { seen += "resume:" + state.url }
        })
        // AdController (the delegate's builder) hands a failed load to the callback's onResume: its onAdResumed listens for FAILED
        assertEquals(listOf("resume:splash"), seen)
    }
}
