/*
 * Plays a Lottie intro on the splash screen, then hands control to a chain of AdManager requests
 * whose callbacks decide when to leave. onCreate sends analytics and common parameters, then
 * attaches an animator listener. At start the listener puts the launcher icon into the animation.
 * At end it shows the content group and calls loadConfigAndAds. That method starts a request whose
 * detail and debug callbacks start a second request with SplashNextListener or
 * SplashRetryListener, which read this activity's binding, open AboutActivity and finish the
 * splash.
 */
package com.app.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.binding.state.AnalyticsTracker
import app.binding.base.ConsoleLogHandler
import app.ads.internal.AdManager
import app.shortcut.binding.LottieProgressBinding
import app.filter.item.RequestState
import app.ui.binding2.BaseBindingActivity
import app.ui.binding2.BaseViewModel
import app.http.log.LogManager
import app.support.codec.impl.core.StringCodec
import app.support.report.console.ConsoleLogActivity
import analytics.api.EventDispatcher
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import java.util.concurrent.atomic.AtomicInteger

class SplashActivity : BaseBindingActivity<LottieProgressBinding, BaseViewModel>() {
    override fun isLightStatusBar(): Boolean = true
    /**
     * Despite its name, this returns a LogManager logger for a decoded tag, not an ad manager, and
     * it looks the logger up again on every call.
     */
    private fun obtainAdManager() = LogManager.getLogger(NativeStringDecoder.decodeString(byteArrayOf(), 116))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends a console report built from decoded arguments. It runs on each onCreate, so a
        // recreated activity reports again.
        ConsoleLogActivity.reportDecodedMap(byteArrayOf(), 208, StringCodec.decodeString(byteArrayOf(), 240), NativeStringDecoder.decodeString(byteArrayOf(), 47))
        AnalyticsTracker.logEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 64),
            mapOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 133) to StringCodec.decodeString(byteArrayOf(), 1),
                NativeStringDecoder.decodeString(byteArrayOf(), 177) to StringCodec.decodeString(byteArrayOf(), 137)
            )
        )
        // Registers two decoded key-value pairs as common parameters on the dispatcher singleton,
        // again once per onCreate.
        EventDispatcher.getInstance().trackCommonParameter(mapOf(
            NativeStringDecoder.decodeString(byteArrayOf(), 138) to NativeStringDecoder.decodeString(byteArrayOf(), 214),
            NativeStringDecoder.decodeString(byteArrayOf(), 166) to NativeStringDecoder.decodeString(byteArrayOf(), 191)
        ))
        // Once the intro animation ends, the content group is shown and the ad flow starts.
        binding.animationView.addAnimatorListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Logs through the logger before the group is revealed and the request chain
                // begins.
                obtainAdManager().onError(StringCodec.decodeString(byteArrayOf(), 77))
                binding.group.visibility = View.VISIBLE
                loadConfigAndAds()
                // This clears update listeners only. The animator listener attached here stays
                // registered.
                binding.animationView.removeAllUpdateListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Replaces the animation image keyed by a decoded id with the launcher icon when
                // playback starts, so the icon is in place while the animation runs.
                binding.animationView.updateBitmap(
                    StringCodec.decodeString(byteArrayOf(), 86),
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                )
            }
        })
        // Playback starts only after the listener is attached, so both onAnimationStart and
        // onAnimationEnd reach it.
        binding.animationView.playAnimation()
    }
    /**
     * Incremented by each setupAdRegistration callback just before it re-enters loadConfigAndAds.
     * AtomicInteger keeps the count consistent if callbacks arrive on different threads.
     */
    private val pendingCount = AtomicInteger(0)
    /**
     * Logs an analytics event, then starts the first AdManager request. Which follow-up runs
     * depends on the handler callback that fires.
     */
    private fun loadConfigAndAds() {
        AnalyticsTracker.logEvent(
            NativeStringDecoder.decodeString(byteArrayOf(), 237), mapOf(
                StringCodec.decodeString(byteArrayOf(), 102) to NativeStringDecoder.decodeString(byteArrayOf(), 20),
                NativeStringDecoder.decodeString(byteArrayOf(), 149) to NativeStringDecoder.decodeString(byteArrayOf(), 85))
        )
        // onDetailEvent and onDebugEvent each start a second request with a different follow-up
        // listener, while onWarnEvent only reports and leaves the screen where it is.
        AdManager.getInstanceLazy().dismissAd(this, NativeStringDecoder.decodeString(byteArrayOf(), 203), object :
            ConsoleLogHandler() {
            override fun onWarnEvent(state: RequestState) {
                super.onWarnEvent(state)
                ConsoleLogActivity.reportDecodedMap(
                    byteArrayOf(), 187, NativeStringDecoder.decodeString(byteArrayOf(), 47),
                    StringCodec.decodeString(byteArrayOf(), 103)
                )
            }

            // On the detail path the follow-up request uses SplashNextListener, which also logs
            // analytics on a warning.
            override fun onDetailEvent(state: RequestState) {
                AdManager.getInstanceLazy().dismissAd(
                    this@SplashActivity,
                    StringCodec.decodeString(byteArrayOf(), 113),
                    SplashNextListener(this@SplashActivity)
                )
            }

            // On the debug path the follow-up uses SplashRetryListener, which handles the same two
            // exit callbacks but adds no warning handling.
            override fun onDebugEvent(state: RequestState) {
                AdManager.getInstanceLazy().dismissAd(this@SplashActivity, NativeStringDecoder.decodeString(byteArrayOf(), 19), SplashRetryListener(this@SplashActivity))
            }
        })
    }
    /**
     * Issues two showAd requests. Each trace or detail callback on either one bumps pendingCount
     * and calls loadConfigAndAds, so every such callback starts a fresh request chain.
     */
    private fun setupAdRegistration() {
        AdManager.getInstanceLazy().showAd(this, StringCodec.decodeString(byteArrayOf(), 196), object : ConsoleLogHandler() {
            override fun onTraceEvent(state: RequestState) {
                pendingCount.incrementAndGet()
                loadConfigAndAds()
            }

            override fun onDetailEvent(state: RequestState) {
                pendingCount.incrementAndGet()
                loadConfigAndAds()
            }
        })
        AdManager.getInstanceLazy().showAd(this, StringCodec.decodeString(byteArrayOf(), 51), object : ConsoleLogHandler() {
            override fun onTraceEvent(state: RequestState) {
                pendingCount.incrementAndGet()
                loadConfigAndAds()
            }

            override fun onDetailEvent(state: RequestState) {
                pendingCount.incrementAndGet()
                loadConfigAndAds()
            }
        })
    }
}
