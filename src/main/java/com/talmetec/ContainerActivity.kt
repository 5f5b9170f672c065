/*
 * A routed host activity that reads a route path from its intent extras, asks RouteProvider to
 * build that route with the remaining extras, and shows the result if it is a Fragment. The
 * fragment goes into the container id returned by contentViewId, which subclasses may override.
 * Missing extras, a missing path or a non-Fragment result all leave the target null and end in
 * goBack. goBack pops the back stack or finishes the activity.
 */
package com.talmetec

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.base3.StateSafeActivity
import app.codec.strings.core.text.decodeString
import app.crashreport.fragment.FragmentNavigator
import app.crashreport.fragment.LogHelper
import app.crashreport.fragment.StatusBarHelper
import app.router.RouteProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R

/**
 * The router opens this activity when this path is requested.
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : StateSafeActivity() {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 5)
    }

    // Builds the fragment named by the route path in the extras and shows it; goes back when there is none.
    override fun initContent() {
        // Stays null unless extras, path and a Fragment result are all present, so any failed step
        // reaches goBack below.
        var targetFragment: Fragment? = null

        val extra = intent.extras
        if (extra == null) {
            LogHelper.logDebug(decodeString(byteArrayOf(), 38), NativeStringDecoder.decodeString(byteArrayOf(), 121))
        } else {
            val path = extra.getString(decodeString(byteArrayOf(), 204))
            if (path == null) {
                LogHelper.logDebug(decodeString(byteArrayOf(), 20), NativeStringDecoder.decodeString(byteArrayOf(), 79))
            } else {
                LogHelper.logWarn(decodeString(byteArrayOf(), 76), NativeStringDecoder.decodeString(byteArrayOf(), 132) + path)

                // One key is dropped before the bundle is forwarded with with(extra), so the built
                // route does not receive it.
                extra.remove(decodeString(byteArrayOf(), 151))
                val fragment = RouteProvider.getInstance().build(path)
                // navigation() returns an untyped result; anything that is not a Fragment,
                // including null, is ignored here.
                val result = fragment.with(extra).navigation()
                if (result is Fragment) {
                    targetFragment = result
                }
            }
        }

        LogHelper.logWarn(NativeStringDecoder.decodeString(byteArrayOf(), 245), decodeString(byteArrayOf(), 196) + targetFragment)
        if (targetFragment != null) {
            // By default the fragment is placed in android.R.id.content, the window's root content
            // frame.
            FragmentNavigator.addFragment(supportFragmentManager, targetFragment, contentViewId())
        } else {
            goBack()
        }
    }

    open fun contentViewId(): Int {
        return android.R.id.content
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.makeBarsTransparent(window)
        findViewById<Toolbar>(R.id.lad)
    }

    /**
     * With one or more back-stack entries the top one is popped; with zero the activity finishes.
     */
    fun goBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
