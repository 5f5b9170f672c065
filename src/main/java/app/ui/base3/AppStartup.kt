/*
 * Runs application startup for one process and times each step. init counts activity lifecycle
 * events through an ActivityCounter, wraps that counter in a ForegroundChecker and builds the
 * dependency component around it. It then runs the onPreInit, onPostInit and onAfterInit hooks in
 * that order and, when a context is given, the plugin attach dispatch, logging each duration as a
 * warning. initRxHandling installs the RxJava error handler, dispatches plugin creation and calls
 * onStarted only when the config gate does not match. Trim-memory and tracking calls are forwarded
 * to PluginLoader with effectiveApplication.
 */
package app.ui.base3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.codec.format.timing.TimingFormatter
import app.codec.strings.decodeString
import app.databinding.util.ConfigGate
import app.di.AppComponent
import app.di.AppModule
import app.di.DaggerAppComponent
import app.http.log.LogManager
import app.plugin.loader.PluginLoader
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class AppStartup(application: Application) {

    /**
     * Used only when overrideApp is null; effectiveApplication picks overrideApp first.
     */
    var application: Application? = application
    var overrideApp: Application? = null

    abstract fun getProcessName(): String

    /**
     * Assigned only in init, so reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var foregroundChecker: app.ui.base3.ForegroundChecker

    /**
     * Throws NullPointerException when both overrideApp and application are null.
     */
    val effectiveApplication: Application
        get() = (overrideApp ?: application)!!

    open fun onPreInit() {
    }

    open fun onPostInit() {
    }

    open fun onAfterInit() {
    }

    /**
     * From initRxHandling this runs only on a gate mismatch, so matches always arrives as false
     * from there.
     */
    open fun onStarted(key: String, matches: Boolean) {
    }

    open fun stopTracking() {
        PluginLoader.get().dispatchTerminate(this.effectiveApplication)
    }

    open fun startTracking() {
        PluginLoader.get().dispatchInit(this.effectiveApplication)
    }

    // Each startup step is timed and its duration logged.
    open fun init(context: Context?) {
        // Each tag is decoded before its start time is taken, so decoding is not counted in that
        // step's duration.
        val initTag = decodeString(byteArrayOf(), 205)
        val initStart = System.currentTimeMillis()
        val activityCounter = ActivityCounter()
        // Counting starts at zero here, so activities started before this registration are never
        // counted and later stops can push counts below zero.
        effectiveApplication.registerActivityLifecycleCallbacks(activityCounter)
        foregroundChecker = ForegroundChecker(activityCounter)

        // AppModule gets this startup object and the same checker, so injected consumers read the
        // same counter that the lifecycle callbacks update.
        val component: AppComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(this, foregroundChecker))
            .build()

        // The provider is set only after the component is fully built.
        AppContextHolder.setProvider(component)

        // This duration covers callback registration, the component build and setting the
        // provider.
        val initElapsed = System.currentTimeMillis() - initStart
        val initLogTag = NativeStringDecoder.decode(byteArrayOf(), 194)
        val initBuilder = StringBuilder()
        // Every step logs '[' followed by its tag, the formatted duration and a decoded suffix,
        // under a separately decoded log tag.
        initBuilder.append('[')
        initBuilder.append(initTag)
        TimingFormatter.appendElapsed(byteArrayOf(), 17, initBuilder, initElapsed)
        LogManager.logWarn(initLogTag, initBuilder.append(decodeString(byteArrayOf(), 42)).toString())

        val preTag = NativeStringDecoder.decode(byteArrayOf(), 248)
        val preStart = System.currentTimeMillis()
        onPreInit()
        val preElapsed = System.currentTimeMillis() - preStart
        val preLogTag = NativeStringDecoder.decode(byteArrayOf(), 2)
        val preBuilder = StringBuilder()
        preBuilder.append('[')
        preBuilder.append(preTag)
        TimingFormatter.appendElapsed(byteArrayOf(), 156, preBuilder, preElapsed)
        LogManager.logWarn(preLogTag, preBuilder.append(decodeString(byteArrayOf(), 33)).toString())

        val postTag = decodeString(byteArrayOf(), 204)
        val postStart = System.currentTimeMillis()
        onPostInit()
        val postElapsed = System.currentTimeMillis() - postStart
        val postLogTag = NativeStringDecoder.decode(byteArrayOf(), 72)
        val postBuilder = StringBuilder()
        postBuilder.append('[')
        postBuilder.append(postTag)
        TimingFormatter.appendElapsed(byteArrayOf(), 126, postBuilder, postElapsed)
        LogManager.logWarn(postLogTag, postBuilder.append(decodeString(byteArrayOf(), 224)).toString())

        val afterTag = decodeString(byteArrayOf(), 77)
        val afterStart = System.currentTimeMillis()
        onAfterInit()
        val afterElapsed = System.currentTimeMillis() - afterStart
        val afterLogTag = decodeString(byteArrayOf(), 18)
        val afterBuilder = StringBuilder()
        afterBuilder.append('[')
        afterBuilder.append(afterTag)
        // This block and the attach and create blocks format through appendDuration, while the
        // other blocks use appendElapsed.
        TimingFormatter.appendDuration(byteArrayOf(), 202, afterBuilder, afterElapsed)
        LogManager.logWarn(afterLogTag, afterBuilder.append(decodeString(byteArrayOf(), 201)).toString())

        // With a null context, init never calls dispatchAttach, so plugins get no attach call
        // here.
        if (context != null) {
            val attachTag = NativeStringDecoder.decode(byteArrayOf(), 54)
            val attachStart = System.currentTimeMillis()

            PluginLoader.get()
                .dispatchAttach(this.effectiveApplication, context, getProcessName())

            val attachElapsed = System.currentTimeMillis() - attachStart
            val attachLogTag = decodeString(byteArrayOf(), 244)
            val attachBuilder = StringBuilder()
            attachBuilder.append('[')
            attachBuilder.append(attachTag)
            TimingFormatter.appendDuration(byteArrayOf(), 100, attachBuilder, attachElapsed)
            LogManager.logWarn(
                attachLogTag,
                attachBuilder.append(decodeString(byteArrayOf(), 120)).toString(),
            )
        }
    }

    open fun initRxHandling() {
        val totalTag = decodeString(byteArrayOf(), 131)
        val totalStart = System.currentTimeMillis()

        // The key is read once and reused for the match check and for onStarted.
        val key = ConfigGate.getKey()

        val matches = ConfigGate.matchesKey(this.effectiveApplication, key)

        // Set before dispatchCreate, so undeliverable Rx errors raised while plugins are created
        // reach this handler and not RxJava's default.
        RxJavaPlugins.setErrorHandler(
            UndeliverableErrorHandler(),
        )

        val createTag = decodeString(byteArrayOf(), 53)
        val createStart = System.currentTimeMillis()
        PluginLoader.get().dispatchCreate(this.effectiveApplication)
        val createElapsed = System.currentTimeMillis() - createStart
        val createLogTag = decodeString(byteArrayOf(), 0)
        val createBuilder = StringBuilder()
        createBuilder.append('[')
        createBuilder.append(createTag)
        TimingFormatter.appendDuration(byteArrayOf(), 160, createBuilder, createElapsed)
        LogManager.logWarn(createLogTag, createBuilder.append(decodeString(byteArrayOf(), 149)).toString())

        // A matching key skips the onStarted hook and its timing log.
        if (!matches) {
            val startedTag = decodeString(byteArrayOf(), 135)
            val startedStart = System.currentTimeMillis()
            onStarted(key, matches)
            val startedElapsed = System.currentTimeMillis() - startedStart
            val startedLogTag = NativeStringDecoder.decode(byteArrayOf(), 71)
            val startedBuilder = StringBuilder()
            startedBuilder.append('[')
            startedBuilder.append(startedTag)
            TimingFormatter.appendElapsed(byteArrayOf(), 235, startedBuilder, startedElapsed)
            LogManager.logWarn(
                startedLogTag,
                startedBuilder.append(decodeString(byteArrayOf(), 230)).toString(),
            )
        }

        // The total spans the gate check, handler install, plugin creation and onStarted when it
        // runs, along with the tag decoding inside those steps.
        val totalElapsed = System.currentTimeMillis() - totalStart
        val totalLogTag = NativeStringDecoder.decode(byteArrayOf(), 65)
        val totalBuilder = StringBuilder()
        totalBuilder.append('[')
        totalBuilder.append(totalTag)
        TimingFormatter.appendElapsed(byteArrayOf(), 200, totalBuilder, totalElapsed)
        LogManager.logWarn(
            totalLogTag,
            totalBuilder.append(decodeString(byteArrayOf(), 113)).toString(),
        )
    }

    open fun onTrimMemory(level: Int) {
        PluginLoader.get().dispatchTrimMemory(this.effectiveApplication, level)
    }

    /**
     * Example: an activity that is started but paused behind a dialog gives started 1 and resumed
     * 0, so isVisible is true and isForeground is false.
     */
    class ForegroundChecker(val counter: ActivityCounter) :
        app.ui.base3.ForegroundChecker {

        override fun isForeground(): Boolean {
            return counter.resumedCount > 0
        }

        override fun isVisible(): Boolean =
            counter.startedCount > 0

    }

    class ActivityCounter : Application.ActivityLifecycleCallbacks {
        var startedCount: Int = 0
        var resumedCount: Int = 0
        /**
         * Stays 0 until the started count first drops to zero.
         */
        var lastStoppedTime: Long = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            startedCount++
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }

        /**
         * Example: with two started activities, the first stop leaves startedCount at 1 with no
         * timestamp, and the second stop brings it to 0 and records the time.
         */
        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0) {
                lastStoppedTime = System.currentTimeMillis()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
