/*
 * Handles the follow-up request on SplashActivity's debug path. Its detail and debug callbacks
 * both hide the group, open AboutActivity and finish the splash, and other callbacks keep
 * ConsoleLogHandler's behavior.
 */
package com.app.ui.splash

import android.content.Intent
import android.view.View
import app.binding.base.ConsoleLogHandler
import app.filter.item.RequestState
import com.talrito.ui.AboutActivity

class SplashRetryListener(val activity: SplashActivity) : ConsoleLogHandler() {
    override fun onDetailEvent(state: RequestState) {
        activity.binding.group.visibility = View.GONE
        activity.startActivity(Intent(this.activity, AboutActivity::class.java))
        activity.finish()
    }

    /**
     * Runs the same steps as onDetailEvent, so either outcome leaves the splash screen.
     */
    override fun onDebugEvent(state: RequestState) {
        activity.binding.group.visibility = View.GONE
        activity.startActivity(Intent(this.activity, AboutActivity::class.java))
        activity.finish()
    }
}
