/*
 * Supplies the shared startup steps for an Android app: the base startup class calls these
 * overrides, and subclasses provide the app info and Rx settings. When ConfigGate denies the
 * default key, the pre-init hook picks a fallback message, resets a preferences file if the stored
 * device ID differs from that message, and sets up the router once. The started hook sets the
 * WebView data suffix, bootstraps AppBootstrap with the message, and sets up MMKV, ApiClient,
 * background jobs and a socket send. The message, debug flag and process name are instance state
 * that the hooks share through open accessors. Most steps are timed with the wall clock and logged
 * through LogManager.logNotice as a bracketed label followed by the elapsed milliseconds.
 */
package app.base.core.application.startup

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors
import app.info.AppInfo
import app.intent.launcher.RouteHelper
import app.base.core.launch.cache.CacheStrategy
import app.web.support.FlagSource
import app.web.support.LaunchInterceptor
import app.web.support.ProviderHolder
import app.core.RxConfig
import app.base.core.launch.rx.RxConfigManager
import app.binding.state.AppBootstrap
import app.binding.state.CacheMarker
import app.binding.state.PromptTracker
import app.ui.base3.AppStartup as BaseAppStartup
import app.init.ActivityLifecycleTracker
import app.init.TimestampStore
import app.common.framework.lib.util.coroutine.launchDefault
import app.databinding.util.ConfigGate
import app.http.log.LogManager
import app.network2.ApiClient
import app.router.RouteProvider
import app.router.RouterCore
import app.router.RouterInit
import app.util.helpers.CommonUtils
import app.shared.strings.codec.runtime.StringCodec
import app.activity.tracker.WallpaperStateHolder
import app.imageloader.log.LoggerManager
import app.settings.prefs.PreferenceUtils
import app.network.SocketClient
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.natives.codec.strings.NativeStringDecoder
import com.qhx.ssewm.R
import com.tencent.mmkv.MMKV
import crash.report.ErrorRegistry
import kotlin.system.measureTimeMillis

/**
 * Also acts as the ProviderHolder, handing out the launch interceptor and flag source used by
 * these hooks.
 */
abstract class AppStartup(application: Application) : BaseAppStartup(application),
    ProviderHolder {

    /**
     * Set in onPostInit from getSettings().eager and read right away to force CacheMarker.
     */
    private var debugEnabled = false
    /**
     * Decoded once at construction. getProcessName2 returns it as the LoggerManager prefix, while
     * getProcessName returns the channel instead.
     */
    private val processName: String = StringCodec.decode(byteArrayOf(), 73)
    /**
     * Starts empty. onPreInit fills it, and onStarted passes it to AppBootstrap.
     */
    private var message: String = ""

    /**
     * Installed into ErrorRegistry by onPostInit. Each report sets LogManager's root tag to s, or
     * to a decoded default when s is null, and then logs the exception.
     */
    class ErrorLogger : ErrorRegistry.ErrorHandler {
        override fun e(s: String?, e: Exception?) {
            LogManager.setRootTag(s ?: StringCodec.decode(byteArrayOf(), 248))
            LogManager.logThrowable(e, StringCodec.decode(byteArrayOf(), 254))
        }
    }

    /**
     * Called again on each non-debug onStarted, once in whichever bootstrap branch runs.
     */
    abstract fun createConfig(): AppInfo

    /**
     * onPostInit and applyRxConfig each call this separately, so a subclass that builds a new
     * object per call hands out different instances.
     */
    abstract fun getSettings(): RxConfig

    /**
     * The whole body runs only when ConfigGate denies the default key. When it allows the key,
     * this hook does nothing.
     */
    override fun onPreInit() {
        if (!ConfigGate.isAllowed(effectiveApplication, ConfigGate.defaultKey())) {
            val message = getMessage()
            // Fallback chain: first the ex2 resource, then decoded text if the resource string is
            // empty too.
            if (message == null || message.length == 0) {
                setMessage(effectiveApplication.getString(R.string.ex2))
            }
            val message2 = getMessage()
            if (message2 == null || message2.length == 0) {
                setMessage(StringCodec.decode(byteArrayOf(), 233))
            }
            val str2 = NativeStringDecoder.decodeString(byteArrayOf(), 20)
            // Starts the clock for the device-ID check and preference reset.
            val jCurrentTimeMillis = System.currentTimeMillis()
            val storedDeviceId = AppBootstrap.getStoredDeviceId()
            // On a mismatch, both values are logged and the preferences file is reset.
            if (storedDeviceId != getMessage()) {
                val traceBuilder = StringBuilder()
                CommonUtils.appendDecodedStringVoid(
                    byteArrayOf(),
                    230,
                    traceBuilder,
                    storedDeviceId
                )
                LogManager.logTrace(
                    traceBuilder
                        .append(NativeStringDecoder.decodeString(byteArrayOf(), 59))
                        .append(getMessage())
                        .toString()
                )
                // Mode 0 is MODE_PRIVATE. SharedPreferences.Editor runs clear() before the puts
                // whatever the call order, so the file ends up holding only the empty string and
                // the zero int.
                effectiveApplication.getSharedPreferences(
                    StringCodec.decode(
                        byteArrayOf(),
                        129
                    ), 0
                ).edit()
                    .putString(StringCodec.decode(byteArrayOf(), 16), "")
                    .putInt(StringCodec.decode(byteArrayOf(), 230), 0).clear().apply()
            }
            // For example, a start of 1000 and an end of 1012 yields 12, which is appended after
            // "[label".
            val jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis
            val tag = StringCodec.decode(byteArrayOf(), 162)
            val builder = StringBuilder().append('[').append(str2)
            CommonUtils.appendDecodedLongVoid2(
                byteArrayOf(),
                23,
                builder,
                jCurrentTimeMillis2
            )
            LogManager.logNotice(
                tag,
                builder.append(StringCodec.decode(byteArrayOf(), 136)).toString()
            )
            val str3 = NativeStringDecoder.decodeString(byteArrayOf(), 192)
            val jCurrentTimeMillis3 = System.currentTimeMillis()
            val application = effectiveApplication
            // One-time router initialization
            if (!RouteProvider.initialized) {
                RouteProvider.logger = RouterCore.logger
                RouterCore.logger.info("ARouter::", "ARouter init start.")
                // Locks on the RouterCore class while the application, thread pool, ready flag and
                // main-looper handler are set, so code holding the same lock sees them together.
                synchronized(RouterCore::class.java) {
                    RouterCore.application = application
                    RouterInit.init(application, RouterCore.threadPool)
                    RouterCore.logger.info("ARouter::", "ARouter init success!")
                    RouterCore.ready = true
                    RouterCore.handler = Handler(Looper.getMainLooper())
                }
                // Set only after the locked setup finishes, so the interceptor lookup below runs
                // against a ready router, and later calls skip this block.
                RouteProvider.initialized = true
                if (RouteProvider.initialized) {
                    // The cast is non-null, so a null or different navigation result throws here
                    // instead of storing a bad service.
                    RouterCore.interceptorService =
                        RouteProvider.getRouter().build("/arouter/service/interceptor")
                            .navigation() as InterceptorService
                }
                RouterCore.logger.info("ARouter::", "ARouter init over.")
            }
            // Elapsed milliseconds for the router setup only.
            val jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3
            val tag4 = NativeStringDecoder.decodeString(byteArrayOf(), 88)
            val builder3 = StringBuilder().append('[').append(str3)
            CommonUtils.appendDecodedLongVoid(
                byteArrayOf(),
                133,
                builder3,
                jCurrentTimeMillis4
            )
            LogManager.logNotice(
                tag4,
                builder3.append(NativeStringDecoder.decodeString(byteArrayOf(), 176)).toString()
            )
        }
    }

    /**
     * Order matters here: the debug flag must be set before setForced reads it, and the context
     * provider before isCacheActive is queried for the wallpaper state.
     */
    override fun onPostInit() {
        super.onPostInit()
        setDebugEnabled(getSettings().eager)
        CacheMarker.setContextProvider { effectiveApplication }
        CacheMarker.setForced(isDebugEnabled())
        WallpaperStateHolder.getCurrentWallpaper().setEnabled(CacheMarker.isCacheActive())
        LoggerManager.instance.setPrefix(getProcessName2())
        LogManager.setTag(StringCodec.decode(byteArrayOf(), 39))
        ErrorRegistry.errorLogger = ErrorLogger()
    }

    /**
     * Returns a new default interceptor on each call.
     */
    override fun getRouteProvider(): LaunchInterceptor {
        return LaunchInterceptor.DefaultLaunchInterceptor()
    }

    /**
     * Pushes the current settings into the RxConfigManager singleton, replacing whatever it held.
     */
    open fun applyRxConfig() {
        val config = getSettings()
        RxConfigManager.getInstance().setConfig(config)
    }

    open fun getMessage(): String {
        return message
    }

    open fun setMessage(str: String) {
        this.message = str
    }

    open fun getProcessName2(): String {
        return processName
    }

    open fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    open fun setDebugEnabled(z: Boolean) {
        this.debugEnabled = z
    }

    /**
     * onStarted reads isPrimaryEnabled from this to choose lazy or eager bootstrap.
     */
    override fun getTimerService(): FlagSource {
        return FlagSource.allEnabled
    }

    /**
     * Wraps the base init with measureTimeMillis and logs the duration.
     */
    override fun init(context: Context?) {
        val str = StringCodec.decode(byteArrayOf(), 126)
        val elapsed = measureTimeMillis {
            super.init(context)
        }
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 121)
        val builder = StringBuilder().append('[').append(str)
        CommonUtils.appendDecodedLongVoid2(
            byteArrayOf(),
            198,
            builder,
            elapsed
        )
        LogManager.logNotice(
            tag,
            builder.append(StringCodec.decode(byteArrayOf(), 248)).toString()
        )
    }

    /**
     * On API 28 and up, WebView needs a separate data directory for each process. So any process
     * whose name differs from the package gets the suffix, before WebView is used there.
     */
    override fun onStarted(processSuffix: String, debug: Boolean) {
        if (Build.VERSION.SDK_INT >= 28 && AppBootstrap.getAppPackage() != processSuffix) {
            WebView.setDataDirectorySuffix(processSuffix)
        }
        // In debug mode, everything after the WebView suffix is skipped, including lifecycle
        // tracking and the socket send.
        if (debug) {
            return
        }
        val str = NativeStringDecoder.decodeString(byteArrayOf(), 167)
        val jCurrentTimeMillis = System.currentTimeMillis()
        // FlagSource.allEnabled decides whether AppBootstrap starts lazily or right away. Both
        // paths get the same config and message.
        if (getTimerService().isPrimaryEnabled) {
            AppBootstrap.initLazily(
                effectiveApplication,
                createConfig(),
                getMessage()
            )
        } else {
            AppBootstrap.initialize(
                effectiveApplication,
                createConfig(),
                getMessage()
            )
        }
        val jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 246)
        val builder = StringBuilder().append('[').append(str)
        CommonUtils.appendDecodedLongVoid2(
            byteArrayOf(),
            120,
            builder,
            jCurrentTimeMillis2
        )
        LogManager.logNotice(
            tag,
            builder.append(StringCodec.decode(byteArrayOf(), 94)).toString()
        )
        // An empty or null root directory means MMKV is not set up yet, so it is initialized once.
        // The two trace messages record which path ran.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(effectiveApplication)
            LogManager.logTrace(StringCodec.decode(byteArrayOf(), 5))
        } else {
            LogManager.logTrace(StringCodec.decode(byteArrayOf(), 226))
        }
        ApiClient.init(effectiveApplication)
        // Mirrors CacheMarker's state at the moment this line runs.
        ApiClient.debugLogging = CacheMarker.isCacheActive()
        if (!debug) {
            // Any value below 1000 ms is treated as unset, such as the default 0, and replaced
            // with now. A real earlier time is kept, so this stores the first start.
            if (TimestampStore.getInstance().getTimestamp() < 1000L) {
                TimestampStore.getInstance().setTimestamp(System.currentTimeMillis())
            }
            RouteHelper.initConfig(StringCodec.decode(byteArrayOf(), 186))
            val str2 = StringCodec.decode(byteArrayOf(), 130)
            val jCurrentTimeMillis3 = System.currentTimeMillis()
            // Timed apart from the bootstrap above, so slow background job setup shows up in its
            // own log line.
            AppBootstrap.launchBackgroundJobs()
            val jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3
            val tag4 = NativeStringDecoder.decodeString(byteArrayOf(), 14)
            val builder3 = StringBuilder().append('[').append(str2)
            CommonUtils.appendDecodedLongVoid2(
                byteArrayOf(),
                109,
                builder3,
                jCurrentTimeMillis4
            )
            LogManager.logNotice(
                tag4,
                builder3.append(NativeStringDecoder.decodeString(byteArrayOf(), 175)).toString()
            )
        }
        // Registers activity callbacks on the application for every non-debug start.
        ActivityLifecycleTracker.getInstance().register(effectiveApplication)
        launchDefault {
            // Runs in a coroutine: it reads a boolean preference and, only when it is false, sends
            // a socket message and writes a boolean preference as true.
            if (!PreferenceUtils.getBoolean(
                    StringCodec.decode(
                        byteArrayOf(),
                        173
                    ), false
                )
            ) {
                SocketClient.getInstance().send(StringCodec.decode(byteArrayOf(), 57))
                PreferenceUtils.putBoolean(StringCodec.decode(byteArrayOf(), 251), true)
            }
        }

    }

    /**
     * When ConfigGate allows the key, or no CacheStrategy is configured, overrideApp takes the
     * application. Otherwise this instance becomes the strategy's listener and application is
     * cleared.
     */
    override fun initRxHandling() {
        if (ConfigGate.isAllowed(effectiveApplication, ConfigGate.defaultKey())) {
            overrideApp = application
        } else {
            val cacheStrategy =
                RouteHelper.initConfig(StringCodec.decode(byteArrayOf(), 184)) as CacheStrategy?
            if (cacheStrategy == null) {
                overrideApp = application
            } else {
                cacheStrategy.setListener(this)
                application = null
            }
        }
        try {
            // WorkManager.initialize throws IllegalStateException if WorkManager was already
            // initialized. Any exception here is dropped so startup continues, and tasks run on
            // one dedicated thread.
            WorkManager.initialize(
                effectiveApplication,
                Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build()
            )
        } catch (e: Exception) {
        }
        val str = NativeStringDecoder.decodeString(byteArrayOf(), 123)
        // Times only the base Rx handling, not the WorkManager setup above.
        val elapsed = measureTimeMillis {
            super.initRxHandling()
        }
        val tag = StringCodec.decode(byteArrayOf(), 116)
        val builder = StringBuilder().append('[').append(str)
        CommonUtils.appendDecodedLongVoid(
            byteArrayOf(),
            0,
            builder,
            elapsed
        )
        LogManager.logNotice(
            tag,
            builder.append(StringCodec.decode(byteArrayOf(), 87)).toString()
        )
    }

    /**
     * Returns AppBootstrap's channel, not the processName field.
     */
    override fun getProcessName(): String {
        return AppBootstrap.getChannel()
    }

    companion object {
        /**
         * Decoded once, when the class is loaded.
         */
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 244)
    }
}
