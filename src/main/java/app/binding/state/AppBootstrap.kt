/*
 * Runs the app's one-time startup and serves as the shared read point for device, channel and
 * version details, most of which are forwarded to the current AppInfo config. initialize performs
 * the full startup sequence once, under a lock. initLazily sets the config and registers the
 * activity tracker, then stores the full startup as a Runnable for runPendingTask to execute
 * later. A single ActivityTracker receives Activity lifecycle callbacks, keeps counters and the
 * last resumed Activity, and supplies the top Activity to requestWindowSecure. A timestamp and a
 * slot string are stored under keys built by CacheStore.buildKey.
 */
package app.binding.state

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.NetworkType
import app.binding.components.ComponentRegistry
import app.binding.components.core.CoreModule
import app.binding.components.ext.ExtModule
import service.ServiceStarter
import app.info.AppInfo
import app.binding.config.ConfigRegistry
import app.binding.security.SecureFlags
import app.binding.state.cache.SessionCache
import app.callback2.BooleanCallback
import app.device.stub.StubDeviceIds
import app.binding.state.prefs.FlagStore
import app.reflection.Reflector
import app.binding.state.report.core.ReportManager
import app.network.api.coroutine.SessionRepository
import app.binding.state.splash.SplashMonitor
import app.prefs.SyncScheduler
import app.device.info.DeviceInfo
import app.refresh.worker.SyncTask
import app.binding.state.work.WorkSetup
import app.binding.state.work.workers.RefreshWorker
import app.binding.state.work.workers.TaskCounter
import app.binding.state.work.workers.UploadWorker
import app.codec.builders.StringAppender
import app.codec.strings.decodeString
import app.ui.base3.AppContextHolder
import app.cache.dao.CacheStore
import app.core.base.data.storage.KeyValueStore
import app.binding.state.DeviceCheck
import app.http.log.LogManager
import app.ui.base.BaseActivity
import app.ads.cache2.AppConfig
import app.view.state.TextFields
import app.platform.remote.api.model.clause.ClauseItem
import app.platform.status.StatusCenter
import app.platform.work.periodic.WorkScheduler
import com.qq.e.base.IInApp
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 应用级初始化门面。
 *
 * <p>集中提供设备标识、渠道等配置的读取接口，负责初始化流程并追踪 Activity 生命周期。
 */
object AppBootstrap {
    /**
     * Starts as a StubDeviceIds so the getters return values before setup; both initialize and
     * initLazily replace it with the caller's config.
     */
    private var config: AppInfo = StubDeviceIds()

    /**
     * Decoded once, when the object is first loaded.
     */
    @JvmField
    val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 132)

    /** 初始化过程中的回调接口。 */
    interface Initializer {
        /**
         * 初始化时回调。
         */
        fun init()
    }

    /**
     * Set to true only inside initialize's synchronized block and never reset, so every initialize
     * call after the first does nothing.
     */
    @Volatile
    var isStarted: Boolean = false
        private set

    /**
     * Called once from inside initialize's lock, and only if setInitializer ran before that point.
     */
    private var initializer: Initializer? = null

    /**
     * 返回当前使用的应用配置。
     *
     * @return [AppInfo]
     */
    val configHolder: AppInfo
        get() = config

    private val syncScheduler: SyncScheduler by lazy { SyncScheduler }
    /**
     * A single tracker is created on first use (by registerTracker or getTrackerInterface); its
     * init block starts observing StatusCenter.
     */
    private val activityTracker: ActivityTracker by lazy { ActivityTracker() }
    private val listeners = SecureWindowDispatcher()
    /**
     * Starts false and is set to true through postValue near the end of initialize.
     */
    val initLiveData = MutableLiveData<Boolean>(false)

    /**
     * Resolves through the private AppInfo.initState extension below, which returns initLiveData
     * whatever the config is, unless AppInfo has its own member with that signature, because
     * Kotlin resolves members before extensions.
     */
    val initStateLiveData: LiveData<Boolean> get() = config.initState()

    /**
     * 判断渠道名是否带有调试后缀。
     *
     * @return `true` 表示调试环境
     */
    fun isDebugBuild(): Boolean = debugMode() == 1

    /** Whether the app's ad switch is on (restored at start by [AdSettingsHolder]). */
    @JvmStatic
    fun isAdSwitchOn(): Boolean = AdSettingsHolder.getSettings().isEnabled()

    // 缓存渠道后缀的判定结果：-1 表示尚未计算，1 表示命中，0 表示未命中
    private fun debugMode(): Int {
        // The result is computed from the channel of whichever config is current at the first call
        // and then kept, so a call made before initialize caches the stub's answer.
        if (debugState == -1) {
            debugState = if (getChannel().endsWith(decodeString(byteArrayOf(), 167), ignoreCase = true)) 1 else 0
        }
        return debugState
    }

    /**
     * Holds the deferred startup from initLazily; runPendingTask runs it and initialize clears it.
     */
    private var pendingTask: Runnable? = null

    /**
     * 以空的附加值完成初始化。
     */
    @JvmStatic
    fun initialize(
        context: Context,
        config: AppInfo,
    ) {
        // Passes an empty slot, which refreshConfig stores like any other slot value.
        initialize(context, config, "")
    }

    /**
     * 完成初始化；只会执行一次。
     */
    @JvmStatic
    fun initialize(context: Context, config: AppInfo, slot: String) {
        // The cast throws ClassCastException if applicationContext is not an Application.
        val appContext = context.applicationContext as Application
        // Cleared outside the lock, so after runPendingTask has run the stored task once, a second
        // runPendingTask call logs a warning and returns.
        pendingTask = null

        // JVM monitors are reentrant, so a nested initialize on the same thread gets past the lock
        // but then finds isStarted already true and skips the body.
        synchronized(this@AppBootstrap) {
            if (!isStarted) {
                // Set before any step runs, so a step that calls initialize again does not repeat
                // the sequence.
                isStarted = true
                this.config = config

                SplashMonitor.prepare()
                this.config.init(appContext)

                ConfigRegistry.register(this.config)
                registerConfigListener()
                SplashMonitor.start()
                DeviceCheck.check(context)
                getLogger().info(NativeStringDecoder.decode(byteArrayOf(), 135) + versionName)
                initializer?.init()
                // This calls the AppBootstrap class in app.startup, which is a separate type from
                // this object.
                app.startup.AppBootstrap.instance.onForegroundStart(appContext)
                SessionCache.load()

                initCrypto()
                registerTracker(appContext)
                refreshConfig(context, slot)
                // postValue posts the update to the main thread, so initLiveData.value can still
                // read false for a short time after initialize returns.
                initLiveData.postValue(true)
                SessionRepository.refresh()
                DeviceInfo.collect()
                clearManagers()
                AdSettingsHolder.load()
            }
        }
    }

    private fun registerConfigListener() {
        SessionRepository.bind(config)
    }

    /**
     * Each lookup is cast to a nullable type, so an unregistered component is skipped by
     * ?.start(). A registered object of a different type makes the cast throw.
     */
    private fun clearManagers() {
        (ComponentRegistry.find(NativeStringDecoder.decode(byteArrayOf(), 18)) as CoreModule?)?.start()
        (ComponentRegistry.find(decodeString(byteArrayOf(), 229)) as ExtModule?)?.start()
        (ComponentRegistry.find(NativeStringDecoder.decode(byteArrayOf(), 17)) as ServiceStarter?)?.start()
    }

    private fun initCrypto() {
        // Runs before the two schedule calls. RefreshWorker uses 60 s (60000 ms) and UploadWorker
        // uses 30 s (30000 ms), and only UploadWorker requires a connected network.
        WorkSetup.setup()
        ReportManager.getInstance().start()
        val unit = TimeUnit.SECONDS
        WorkScheduler.schedule(RefreshWorker::class.java, unit.toMillis(60L))
        WorkScheduler.scheduleWithConstraints(UploadWorker::class.java, unit.toMillis(30L)) { builder ->
            builder.setRequiredNetworkType(NetworkType.CONNECTED)
        }
        SplashMonitor.schedule()
    }

    private fun refreshConfig(context: Context, slot: String) {
        val timestampKey = timestampKey()
        // A default of -1 means a missing entry falls into the else branch below.
        val completable = CacheStore.dao().queryTimestamp(timestampKey, -1L)
            .flatMapCompletable { stored ->
                // 已有记录时只打印日志，否则写入当前时间
                if (stored > 1000L) {
                    val builder = StringBuilder()
                    StringAppender.appendDecoded(byteArrayOf(), 179, builder, timestampKey)
                    getLogger().debug(builder.append(decodeString(byteArrayOf(), 197)).append(stored).toString())
                    Completable.complete()
                } else {
                    val now = System.currentTimeMillis()
                    val builder = StringBuilder()
                    StringAppender.appendDecodedTo(byteArrayOf(), 64, builder, timestampKey)
                    getLogger().info(builder.append(decodeString(byteArrayOf(), 150)).append(now).toString())
                    SplashMonitor.onFirstLaunch()
                    // The same value goes to KeyValueStore, which lastSyncTimestamp and
                    // getStartCount read, and to the DAO, which loadTimestamp reads.
                    KeyValueStore.putLong(timestampKey, now)
                    CacheStore.dao().saveTimestamp(timestampKey, now).flatMapCompletable { Completable.complete() }
                }
            }
        // The chain starts only at this subscribe call. The slot write that follows does not wait
        // for the chain to finish.
        completable.subscribeBy(onComplete = {})
        val key = slotKey()
        // The slot is written only when it differs from the stored value, so a repeated call with
        // the same slot does not write.
        if (KeyValueStore.getString(key) != slot) {
            KeyValueStore.putString(key, slot)
        }
    }

    /**
     * Built from three fixed decoded parts, so every call returns the same key; getStoredDeviceId
     * reads from it.
     */
    private fun slotKey(): String = CacheStore.buildKey(
        NativeStringDecoder.decode(byteArrayOf(), 0),
        decodeString(byteArrayOf(), 177),
        NativeStringDecoder.decode(byteArrayOf(), 234)
    )

    private fun timestampKey(): String = CacheStore.buildKey(
        decodeString(byteArrayOf(), 85),
        decodeString(byteArrayOf(), 235),
        decodeString(byteArrayOf(), 168)
    )

    /**
     * 先设置配置并注册 Activity 追踪，完整初始化暂存起来，由 [runPendingTask] 执行。
     */
    @JvmStatic
    fun initLazily(context: Context, config: AppInfo, slot: String) {
        val app = context.applicationContext as Application

        getLogger().info(decodeString(byteArrayOf(), 59))

        // Only the config and the tracker are set here. isStarted stays false, so the stored task
        // can still run the full sequence later.
        synchronized(this) {
            this.config = config
            ConfigRegistry.register(this.config)

            // 注册ActivityTracker
            registerTracker(app)

            // Captures the app, config and slot from this call; calling initLazily again replaces
            // the task.
            pendingTask = Runnable { initialize(app, config, slot) }
        }
    }

    fun noop() = Unit

    /**
     * 执行 initLazily 中暂存的初始化任务。
     */
    @JvmStatic
    fun runPendingTask() {
        // The field is read into a local first; initialize sets the field to null while task.run()
        // is executing.
        val task = pendingTask
        if (task == null) {
            getLogger().warn(decodeString(byteArrayOf(), 148))
            return
        }
        getLogger().info(decodeString(byteArrayOf(), 95))
        task.run()
    }

    fun registerTracker(application: Application) {
        // Unregistering first stops the tracker from being registered twice when initLazily and
        // then initialize both call this; a double registration would count each lifecycle event
        // twice.
        application.unregisterActivityLifecycleCallbacks(activityTracker)
        application.registerActivityLifecycleCallbacks(activityTracker)
    }

    fun getTrackerInterface(): ActivityHost = activityTracker

    val session: TextFields
        get() = AppConfig.getInstance().getTextFields()

    /**
     * 读取初始化状态，未设置时视为 `false`。
     */
    fun isInitDone(): Boolean = initStateLiveData.value ?: false

    val brandName: String
        get() = config.getBrandName()

    /**
     * Asks LogManager for a tagged logger on every call.
     */
    fun getLogger(): LogManager.TaggedLogger = LogManager.getTaggedLogger(decodeString(byteArrayOf(), 66))

    fun getChannelName(): String = config.getChannelName()

    val adSettings: ClauseItem
        get() = AppConfig.getInstance().getClauseItem()

    /**
     * -1 means not yet computed, 1 means the channel matched, 0 means it did not.
     */
    private var debugState: Int = -1

    val versionName: String
        get() = try {
            // Reflectively calls a PackageManager method with the package name. A null or
            // non-String result gives one fallback string, and any exception gives another.
            Reflector.on(AppContextHolder.getContext().packageManager)
                .call(NativeStringDecoder.decode(byteArrayOf(), 187), arrayOf<Any?>(getAppPackage()))
                .get() as? String ?: decodeString(byteArrayOf(), 60)
        } catch (e: Exception) {
            decodeString(byteArrayOf(), 54)
        }

    fun getCarrierName(): String = config.getCarrierName()

    val uid: String
        get() = config.getProperty(decodeString(byteArrayOf(), 35))

    /**
     * Reflectively calls a static method that takes a Context. It returns an empty string when the
     * result is null or not a String, or when any exception is thrown.
     */
    fun readOaid(): String = try {
        Reflector.onClass(decodeString(byteArrayOf(), 170))
            .call(
                NativeStringDecoder.decode(byteArrayOf(), 192),
                arrayOf<Class<*>>(Context::class.java),
                arrayOf<Any?>(AppContextHolder.getContext())
            ).get() as? String ?: ""
    } catch (error: Exception) {
        LogManager.logTrace(decodeString(byteArrayOf(), 153) + error.message)
        ""
    }.also {
        LogManager.logTrace(NativeStringDecoder.decode(byteArrayOf(), 163) + it)
    }

    fun getDeviceId(): String = config.getDeviceId()

    fun getOaid(): String = config.getOaid()

    fun getAppPackage(): String = config.getPackageName()

    fun getAppVersionCode(): Int = config.getAppVersionCode()

    fun getProperty(key: String): String = config.getProperty(key)

    val configValue: String
        get() = config.getProperty(NativeStringDecoder.decode(byteArrayOf(), 148))

    fun isAdReady(): Boolean {
        val prefix = NativeStringDecoder.decode(byteArrayOf(), 47)
        // Reads the value once to log it and again for the result; both reads come from
        // SessionCache.adReadyState().
        LogManager.logTrace(prefix + SessionCache.adReadyState().value)
        // A null value (not yet set) counts as false.
        val result = SessionCache.adReadyState().value == true
        LogManager.logTrace(decodeString(byteArrayOf(), 133) + result)
        return result
    }

    /**
     * 仅在开关打开时上报事件。
     */
    fun reportEvent(event: String) {
        // The flag defaults to false, so events are dropped until it is set to true.
        if (FlagStore.getBoolean(NativeStringDecoder.decode(byteArrayOf(), 101), false)) {
            EventReporter.report(event)
        }
    }

    /**
     * Defaults to 0, unlike refreshConfig's -1, so callers cannot tell a missing entry from a
     * stored 0.
     */
    fun loadTimestamp(): Single<Long> = CacheStore.dao().queryTimestamp(timestampKey(), 0L)

    /**
     * Read from the config on first access and kept afterwards; a later config replacement does
     * not change it. The same applies to appVersion.
     */
    val appName: String by lazy { config.getAppName() }

    val appVersion: String by lazy { config.getAppVersion() }

    fun addListener(listener: BooleanCallback) = listeners.addListener(listener)

    fun removeListener(listener: BooleanCallback) = listeners.removeListener(listener)

    fun setInitializer(initializer: Initializer) {
        this.initializer = initializer
    }

    /**
     * Returns 0 until refreshConfig has written the first timestamp.
     */
    val lastSyncTimestamp: Long
        get() = KeyValueStore.getLong(timestampKey(), 0L)

    fun getChannel(): String = config.getChannel()

    val startCount: Int
        get() = config.getStartCount()

    fun getSdkVersion(): String = config.getSdkVersion()

    fun requestWindowSecure(secure: Boolean) {
        // Only the last resumed Activity is used. If it has been garbage-collected or none has
        // resumed, the request is dropped.
        val activity = activityTracker.getTopActivity()
        if (activity != null) {
            listeners.dispatch(activity, secure)
        }
    }

    val region: String
        get() = config.getRegion()

    val appId: String
        get() = config.getAppId()

    fun getStoredDeviceId(): String? = KeyValueStore.getString(slotKey())

    /**
     * Activity 生命周期追踪器，统计创建、启动与前台数量，并记录最近前台的 Activity。
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityHost {
        // Set on each pause; 0 until the first pause.
        private var lastPausedTime: Long = 0
        // A weak reference so the tracker does not keep a finished Activity alive.
        private var resumedActivity: WeakReference<Activity>? = null
        private val createdCount = AtomicInteger()
        // Counts only BaseActivity instances, while createdCount counts every Activity.
        private val appActivityCount = AtomicInteger()
        private val resumedCount = AtomicInteger()
        private val startedCount = AtomicInteger()
        // Has no value until the first resume or pause.
        private val resumedCountLiveData = MutableLiveData<Int>()

        init {
            // Observed forever and never removed. Each true emission reports an event, and
            // reportEvent sends it only when its flag is on.
            StatusCenter.getInstance().getReadyState().observeForever { isReady ->
                if (isReady) {
                    AppBootstrap.reportEvent(NativeStringDecoder.decode(byteArrayOf(), 23))
                }
            }
        }

        override fun getTopActivity(): Activity? = resumedActivity?.get()

        override fun getResumedCountLiveData(): LiveData<Int> = resumedCountLiveData

        // True while at least one Activity is between onStart and onStop.
        override fun isForeground(): Boolean = startedCount.get() > 0

        override fun getResumedCount(): Int = resumedCount.get()

        override fun getTrackedActivityCount(): Int = appActivityCount.get()

        override fun getLastPausedTime(): Long = lastPausedTime

        override fun getCreatedCount(): Int = createdCount.get()

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is BaseActivity) {
                appActivityCount.decrementAndGet()
            }
            LogManager.logDefault(decodeString(byteArrayOf(), 25) + createdCount.get())
        }

        override fun onActivityPaused(activity: Activity) {
            AppBootstrap.config.onActivityPaused(activity)
            lastPausedTime = System.currentTimeMillis()
            // Lifecycle callbacks run on the main thread, which setValue requires. The count goes
            // down before the next resume brings it back up.
            resumedCountLiveData.value = resumedCount.decrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            AppBootstrap.config.onActivityResumed(activity)
            // Replaced on each resume and not cleared on pause, so getTopActivity can return an
            // Activity that is paused.
            resumedActivity = WeakReference(activity)
            resumedCountLiveData.value = resumedCount.incrementAndGet()
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outBundle: Bundle) = Unit

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The window flag is added before any counter changes, and only when SecureFlags
            // returns exactly 1 for this Activity.
            if (SecureFlags.getFlag(activity, decodeString(byteArrayOf(), 130)) == 1) {
                activity.window.addFlags(8192)
            }
            createdCount.incrementAndGet()
            if (activity is BaseActivity) {
                val message = decodeString(byteArrayOf(), 30)
                val tag = NativeStringDecoder.decode(byteArrayOf(), 136)
                StringAppender.decodePair(byteArrayOf(), 110, StringBuilder(tag), message)
                appActivityCount.incrementAndGet()
                // Runs only for BaseActivity instances, after appActivityCount is incremented.
                SyncTask.onTrackedActivityCreated()
            }
            AppBootstrap.config.onActivityCreated(activity)
            LogManager.logDefault(NativeStringDecoder.decode(byteArrayOf(), 170) + createdCount.get())
            if (activity is IInApp) {
                // This count goes up on creation and never goes down in this tracker.
                SyncTask.inAppCount++
            }
            AppBootstrap.reportEvent(decodeString(byteArrayOf(), 15))
        }
    }

    /**
     * 在全局协程中并行执行两个 IO 任务并等待它们结束。
     */
    fun launchBackgroundJobs() {
        // Both child coroutines switch to the IO dispatcher and run at the same time; the outer
        // coroutine is launched in GlobalScope and is not cancelled with any lifecycle.
        GlobalScope.launch {
            val reportJob = launch {
                withContext(Dispatchers.IO) {
                    ReportManager.getInstance().flush(true)
                }
            }
            val counterJob = launch {
                withContext(Dispatchers.IO) {
                    if (AdSettingsHolder.getSettings().isEnabled()) {
                        // The increment happens only while the ad switch is on, and it is not
                        // synchronized.
                        TaskCounter.count++
                    }
                }
            }
            // Joining both jobs keeps the outer coroutine active until the flush and the counter
            // step have both finished.
            reportJob.join()
            counterJob.join()
        }
    }

    // Hand-ons for the names this facade calls: the application info and logger under their own names.
    private fun AppInfo.initState(): LiveData<Boolean> = initLiveData
    private fun AppInfo.getBrandName(): String = android.os.Build.BRAND
    private fun AppInfo.getChannelName(): String = getChannel()
    private fun AppInfo.getCarrierName(): String =
        (AppContextHolder.appContext.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager?)
            ?.networkOperatorName ?: ""
    private fun AppInfo.getProperty(key: String): String = getStringPref(key)
    private fun AppInfo.getAppVersionCode(): Int = getVersionCode()
    /**
     * Reads a Long stored under the timestamp key plus ".count" and truncates it to Int; it
     * returns 0 when nothing is stored.
     */
    private fun AppInfo.getStartCount(): Int = KeyValueStore.getLong(timestampKey() + ".count", 0L).toInt()
    private fun AppInfo.getSdkVersion(): String = android.os.Build.VERSION.SDK_INT.toString()
    private fun AppInfo.getRegion(): String = java.util.Locale.getDefault().country
    private fun AppInfo.onActivityCreated(activity: Activity) = Unit
    private fun AppInfo.onActivityPaused(activity: Activity) = Unit
    private fun AppInfo.onActivityResumed(activity: Activity) = Unit
    /**
     * When getSession returns null, a new empty TextFields is returned instead.
     */
    private fun AppConfig.getTextFields(): TextFields = getSession() ?: TextFields()
    private fun AppConfig.getClauseItem(): ClauseItem = ClauseItem(isEnabled())
    private fun LogManager.TaggedLogger.info(message: String) = i(message)
    private fun LogManager.TaggedLogger.warn(message: String) = w(message)
    /**
     * Debug messages are sent through i, the same level that info uses.
     */
    private fun LogManager.TaggedLogger.debug(message: String) = i(message)

    /** When the app's first start was recorded (the start's kept timestamp; 0 before it). */
    fun getLastEventMillis(): Long = KeyValueStore.getLong(timestampKey(), 0L)
}
