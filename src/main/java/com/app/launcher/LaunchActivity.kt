/*
 * Starts the app by reading the remote session, recording the launching intent and one daily use,
 * then handing the screen to the ad manager with a logging handler whose callbacks finish the
 * activity.
 */
package com.app.launcher

import android.os.Bundle
import app.ads.internal.AdManager
import app.analytics.intent.IntentTracker
import app.appout.service.ServiceLauncher
import app.binding.base.ConsoleLogHandler
import app.codec.strings.decodeString
import app.filter.item.RequestState
import app.network.model.RemoteConfig
import app.ui.base.BaseActivity
import app.usage.daily.UsageTracker

class LaunchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cfg: RemoteConfig? = ServiceLauncher.getInstance().getSession()
        // Uses a locally decoded value when there is no session or its refConfig is null.
        val refConfig = cfg?.refConfig ?: decodeString(byteArrayOf(), 174)

        IntentTracker.trackPlainIntent(intent)
        UsageTracker.countDailyUse()

        // Either callback closes the screen once the ad flow is done
        AdManager.getInstanceLazy()
            .dismissAd(this, refConfig,
                object : ConsoleLogHandler() {
                    // Each override calls super first, so the base handler's behaviour still runs
                    // before finish().
                    override fun onDebugEvent(element: RequestState) {
                        super.onDebugEvent(element)
                        finish()
                    }

                    override fun onDetailEvent(element: RequestState) {
                        super.onDetailEvent(element)
                        finish()
                    }
                }
            )
    }

    /**
     * Left empty because this activity keeps no fields of its own to release.
     */
    override fun releaseResources() {}
}
