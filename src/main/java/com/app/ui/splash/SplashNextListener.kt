/*
 * Handles the follow-up request on SplashActivity's detail path. onDetailEvent and onDebugEvent
 * both hide the content group, open AboutActivity and finish the splash, while onWarnEvent keeps
 * the base behavior and logs an analytics event.
 */
package com.app.ui.splash

import android.content.Intent
import android.view.View
import app.binding.state.AnalyticsTracker
import app.binding.base.ConsoleLogHandler
import app.filter.item.RequestState
import com.natives.codec.strings.NativeStringDecoder
import com.talrito.ui.AboutActivity

class SplashNextListener(val activity: SplashActivity) : ConsoleLogHandler() {

    override fun onWarnEvent(state: RequestState) {
        super.onWarnEvent(
            state
        )
        AnalyticsTracker.logEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 112), mapOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 213) to NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    6
                )
            )
        )
    }

    override fun onDetailEvent(state: RequestState) {
        // The group is hidden before navigating. finish() removes the splash from the back stack,
        // so pressing back does not return to it.
        activity.binding.group.visibility = View.GONE
        activity.startActivity(Intent(this.activity, AboutActivity::class.java))
        activity.finish()
    }

    override fun onDebugEvent(state: RequestState) {
        activity.binding.group.visibility = View.GONE
        activity.startActivity(Intent(this.activity, AboutActivity::class.java))
        activity.finish()
    }
}
