/*
 * Hosts one fragment in a titled page configured from intent extras: the title, an optional tint
 * for the title and close icon, and the root background color. On first creation it builds a
 * fragment from a class spec extra and adds it to the container, or pops the back stack or
 * finishes when none is built.
 */
package com.garlalia.app

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ads.internal.AdManager
import app.binding.base.ConsoleLogHandler
import app.codec.strings.decodeString
import app.databinding4.MapperMarker
import app.filter.item.RequestState
import app.fragment.launcher.createFragment
import app.ui.binding2.BaseBindingActivity
import app.ui.binding2.BaseViewModel
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import ui.layout.page.PageBinding

class PageActivity : BaseBindingActivity<PageBinding, BaseViewModel>(), MapperMarker {

    private fun requestPermission(callback: () -> Unit) {
        AdManager.getInstanceLazy().dismissAd(
            this,
            decodeString(ByteArray(0), 13),
            AttachCallback(callback)
        )
    }

    private fun requestPermissionByName(callback: () -> Unit) {
        AdManager.getInstanceLazy().dismissAd(
            this,
            NativeStringDecoder.decodeString(ByteArray(0), 91),
            DetachCallback(callback)
        )
    }

    /**
     * Used when no fragment can be built: if back stack entries exist, the top one is popped and
     * the activity stays; if there are none, the activity closes.
     */
    private fun popBackOrFinish() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.titleView.text = intent.extras
            ?.getString(NativeStringDecoder.decodeString(ByteArray(0), 87), "") ?: ""

        // getInt never yields null, so whenever extras exist the let runs, and a missing key
        // applies -1 to both the title and the close tint.
        intent.extras?.getInt(decodeString(ByteArray(0), 137), -1)?.let { color ->
            binding!!.titleView.setTextColor(color)
            binding!!.closeView.imageTintList = ColorStateList.valueOf(color)
        }
        // Colors the inflated layout root, which is the content frame's first child; the zt0 color
        // is used when the key is missing.
        intent.extras?.getInt(decodeString(ByteArray(0), 78), getColor(R.color.zt0))?.let { color ->
            (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.setBackgroundColor(color)
        }

        binding!!.closeView.setOnClickListener { onBackPressed() }

        // Skipped on restore, because the fragment manager re-adds saved fragments and adding here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            // The class spec extra is required on first creation; the !! throws if it is absent.
            val classSpec = intent.getStringExtra(NativeStringDecoder.decodeString(ByteArray(0), 60))!!
            createFragment(this, classSpec)?.let {
                getSupportFragmentManager().beginTransaction().add(R.id.k81, it).commit()
            } ?: popBackOrFinish()
        }
    }

    /**
     * Runs the wrapped callback after the base handling of each debug or detail event, so it fires
     * once for every event delivered.
     */
    class AttachCallback(private val callback: () -> Unit) : ConsoleLogHandler() {
        override fun onDebugEvent(e: RequestState) {
            super.onDebugEvent(e)
            callback()
        }
        override fun onDetailEvent(e: RequestState) {
            super.onDetailEvent(e)
            callback()
        }
    }

    class DetachCallback(private val callback: () -> Unit) : ConsoleLogHandler() {
        override fun onDebugEvent(e: RequestState) {
            super.onDebugEvent(e)
            callback()
        }
        override fun onDetailEvent(e: RequestState) {
            super.onDetailEvent(e)
            callback()
        }
    }

    companion object {
        @JvmField val KEY_PRIMARY = NativeStringDecoder.decodeString(ByteArray(0), 214)
        @JvmField val KEY_SECONDARY = NativeStringDecoder.decodeString(ByteArray(0), 82)
        @JvmField val KEY_TERTIARY = decodeString(ByteArray(0), 239)
        @JvmField val KEY_QUATERNARY = NativeStringDecoder.decodeString(ByteArray(0), 127)
        /**
         * This is the same key the title lookup in onCreate reads, so callers pass the page title
         * under it.
         */
        @JvmField
        val EXTRA_TEXT = NativeStringDecoder.decodeString(ByteArray(0), 87)
    }
}
