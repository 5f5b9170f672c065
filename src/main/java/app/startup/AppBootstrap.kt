package app.startup

import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.activity.tracker.WallpaperStateHolder
import app.ads.bridge.LifecycleHub
import app.ads.bridge.RequestOptions
import app.ads.bridge.SdkManager
import app.binding.state.AnalyticsTracker
import app.binding4.PermissionRules
import app.codec.strings.StringDecodeKt
import app.codec.text.LogTextBuilder
import app.device.info2.DeviceInfoImpl
import app.device.info3.BuildInfo
import app.device.info3.DeviceInfo as DeviceInfo2
import app.device.info3.ShellReader
import app.http.log.LogManager
import app.lifecycle3.ActivityTracker as SessionTimer
import app.network.Callback2
import app.network.RequestBuilder
import app.settings.optout.OptOutManager
import app.settings.prefs.PreferenceStoreImpl
import app.task.TaskExecutor
import app.time.sync.ServerTimeFetcher
import app.ui.base3.AppContextHolder
import com.velraria.DeviceInfo
import com.natives.codec.strings.NativeStringDecoder
import com.plugin.config.WebCacheHelper
import com.tencent.mmkv.MMKV
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 应用初始化入口
 *
 * 负责：同意状态判定、SDK 初始化与上下文初始化。
 * SDK 初始化只执行一次。
 */
class AppBootstrap private constructor() {

    /**
     * Companion helpers take the bootstrap object as an explicit parameter, so the deferred
     * consent path can reach the singleton's private consent state and MMKV helpers through the
     * instance that initSdks passes in.
     */
    companion object {
        @JvmField
        val sharedTag = StringDecodeKt.decodeString(byteArrayOf(), 188)

        /**
         * The object is created on first access under a lock, so concurrent first calls from
         * different threads all get the same object; with the constructor private, this is the
         * only way to obtain one.
         */
        @JvmStatic
        val instance: AppBootstrap by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppBootstrap()
        }

        /**
         * Reads the persisted flag on every call, not the LiveData; when nothing has been stored,
         * the result is true because readConsentFlag passes true as the default.
         */
        fun isConsentGranted(context: AppBootstrap): Boolean =
            context.readConsentFlag()

        fun setConsent(context: AppBootstrap, consent: Boolean) =
            context.storeConsent(consent)

        private fun consentLiveDataOf(context: AppBootstrap): MutableLiveData<Boolean> =
            context.consentState

        /**
         * Only state 1 triggers work, and any other value from the status listener is ignored;
         * each arrival of state 1 schedules another delayed run, because nothing here deduplicates
         * repeated notifications.
         */
        private fun onStateChanged(context: AppBootstrap, state: Int) {
            if (state == 1) {
                // 状态为 1 时延迟 100ms 执行后续初始化
                val executor = TaskExecutor.getInstance()
                executor.postDelayed({ launchDeferredInit(context) }, 100)
            }
        }

        private fun launchDeferredInit(context: AppBootstrap) {
            // The lookup through decodeValue runs on the calling thread before the coroutine
            // starts, so the coroutine uses the value as it was at that moment.
            val encoded = context.decodeValue(StringDecodeKt.decodeString(byteArrayOf(), 103))
            // MainScope dispatches on the main thread, which the direct LiveData value assignment
            // below requires.
            MainScope().launch {
                LogManager.logWarning(
                    StringDecodeKt.decodeString(byteArrayOf(), 146),
                    NativeStringDecoder.decodeString(byteArrayOf(), 21) + encoded
                )
                // Consent counts as granted for any looked-up value except the one particular
                // decoded string it is compared with.
                val granted = encoded != NativeStringDecoder.decodeString(byteArrayOf(), 159)
                setConsent(context, granted)
                // The flag is read back from MMKV right after being stored, so the analytics event
                // fires only when that read returns true.
                if (isConsentGranted(context)) {
                    AnalyticsTracker.logEvent(
                        StringDecodeKt.decodeString(byteArrayOf(), 39),
                        mapOf(
                            StringDecodeKt.decodeString(byteArrayOf(), 52) to
                                app.binding.state.AppBootstrap.appVersion,
                            NativeStringDecoder.decodeString(byteArrayOf(), 229) to
                                NativeStringDecoder.decodeString(byteArrayOf(), 141)
                        )
                    )
                }
                // This is a separate comparison against a different decoded string, not a reuse of
                // granted, so observers can receive a value that differs from the persisted flag.
                consentLiveDataOf(context).value = encoded != NativeStringDecoder.decodeString(byteArrayOf(), 106)
            }
        }
    }

    /**
     * Backs consentLiveData(); it is written by initSdks and launchDeferredInit and exposed to
     * callers only as read-only LiveData.
     */
    private val consentState = MutableLiveData<Boolean>()
    /**
     * Guards the one-time reportDeviceInfo and initSdks path; checking and setting are separate
     * steps, and the set happens only after initSdks returns.
     */
    private val initialized = AtomicBoolean(false)

    fun initWithContext(application: Application, context: Context) {
        LifecycleHub.attachBaseContext(application, context)
    }

    /**
     * LifecycleHub gets the create event first; the one-time setup then runs only when
     * needsPermissionRequest returns false and the flag is still unset, and the same gate in
     * onForegroundStart lets whichever call arrives first do the work.
     */
    fun onAppCreate(application: Application) {
        LifecycleHub.dispatchApplicationCreate(application)
        val skip = PermissionRules.instance.needsPermissionRequest(application, DeviceInfo.getDeviceId())
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 108)
        val builder = StringBuilder()
        LogTextBuilder.appendPrefix(byteArrayOf(), 84, builder, skip)
        LogManager.logWarning(tag,
            builder.append(StringDecodeKt.decodeString(byteArrayOf(), 55)).append(DeviceInfo.getDeviceId())
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 160))
                .append(initialized.get()).append(']').toString())
        // When skip is true, nothing is set up here, and a later onForegroundStart call gets
        // another chance once the rule allows it.
        if (!skip && !initialized.get()) {
            val context = application
            reportDeviceInfo()
            initSdks(context)
            // The flag is set only after initSdks finishes, so if it throws, the next gated call
            // tries again.
            initialized.set(true)
        }
    }

    fun consentLiveData(): LiveData<Boolean> = consentState

    /**
     * Uses the same one-time gate as onAppCreate but hands the SDKs the application context rather
     * than the caller's; the wallpaper, session and opt-out steps below run on every call, whether
     * or not the gate passes.
     */
    fun onForegroundStart(context: Context) {
        val skip = PermissionRules.instance.needsPermissionRequest(context, DeviceInfo.getDeviceId())
        val tag = StringDecodeKt.decodeString(byteArrayOf(), 105)
        val builder = StringBuilder()
        LogTextBuilder.appendStatus(byteArrayOf(), 74, builder, skip)
        LogManager.logWarning(tag,
            builder.append(StringDecodeKt.decodeString(byteArrayOf(), 105)).append(DeviceInfo.getDeviceId())
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 79))
                .append(initialized.get()).append(']').toString())
        if (!skip && !initialized.get()) {
            reportDeviceInfo()
            initSdks(context.applicationContext)
            initialized.set(true)
        }

        val wallpaperState = WallpaperStateHolder.getInstance()
        // A new DeviceInfoImpl is registered each time this method runs.
        wallpaperState.registerProvider(DeviceInfoImpl())

        val sessionTimer = SessionTimer.getInstance()
        sessionTimer.observeLifecycle()

        OptOutManager.getInstance().start()
    }

    /**
     * Steps run in order: deferred init is enabled on SdkManager, then LifecycleHub is set up with
     * cache, gzip and retry disabled, the consent LiveData may be seeded, a status listener that
     * feeds onStateChanged is added, and SDK readiness is posted.
     */
    private fun initSdks(context: Context) {
        LogManager.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 92), NativeStringDecoder.decodeString(byteArrayOf(), 244))

        SdkManager.sharedInstance().setDeferredInit(true)

        val requestOptions = RequestOptions.Builder().disableCache().disableGzip().disableRetry().build()
        LifecycleHub.setupWithConfig(context, requestOptions)

        // This local initialized shadows the field and holds the consent flag; when it is false,
        // the flag is read a second time, so the LiveData is seeded with false.
        val initialized = readConsentFlag()
        if (!initialized) {
            consentLiveDataOf(this).value = readConsentFlag()
        }

        // 监听 SDK 状态变化
        SdkManager.sharedInstance().addStatusListener { state -> onStateChanged(this, state) }

        // postValue lets this run from any thread; observers receive true later on the main
        // thread.
        WallpaperStateHolder.getInstance().sdkReadyState().postValue(true)

        LogManager.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 32), StringDecodeKt.decodeString(byteArrayOf(), 20))
    }

    /**
     * Gathers OS, build, ROM, install, ABI, locale and time zone values plus shell output as
     * strings, adds them as headers on the shared RequestBuilder, then sets a DiagnosticsProvider
     * as its listener.
     */
    private fun reportDeviceInfo() {
        val builder = RequestBuilder.getInstance()
        builder.addHeaders(mapOf(
            NativeStringDecoder.decodeString(byteArrayOf(), 218) to app.assets.config.DeviceInfo.getOsVersion(),
            NativeStringDecoder.decodeString(byteArrayOf(), 58) to Build.TYPE,
            StringDecodeKt.decodeString(byteArrayOf(), 154) to DeviceInfo2.getOsVersion().toString(),
            StringDecodeKt.decodeString(byteArrayOf(), 28) to DeviceInfo2.getInstallDate().toString(),
            StringDecodeKt.decodeString(byteArrayOf(), 22) to DeviceInfo2.getPrimaryAbi().toString(),
            StringDecodeKt.decodeString(byteArrayOf(), 63) to BuildInfo.getBuildDate().toString(),
            StringDecodeKt.decodeString(byteArrayOf(), 36) to app.device.info.core.config.rom.RomInfo.create().romName.toString(),
            StringDecodeKt.decodeString(byteArrayOf(), 26) to
                DeviceInfo2.getInstallTime(AppContextHolder.getContext()).toString(),
            StringDecodeKt.decodeString(byteArrayOf(), 180) to ShellReader.readShellOutput().toString(),
            NativeStringDecoder.decodeString(byteArrayOf(), 189) to Locale.getDefault().language.toString(),
            StringDecodeKt.decodeString(byteArrayOf(), 42) to TimeZone.getDefault().id.toString()
        ))
        RequestBuilder.getInstance().setListener(DiagnosticsProvider())
    }

    private fun storeConsent(consent: Boolean) {
        val store = MMKV.defaultMMKV()
        val key = NativeStringDecoder.decodeString(byteArrayOf(), 101)
        store.encode(key, consent)
    }

    /**
     * This key is decoded by StringDecodeKt while storeConsent uses NativeStringDecoder, so the
     * read returns the stored value only if both decode to the same key; otherwise it returns
     * true.
     */
    private fun readConsentFlag(): Boolean {
        val store = MMKV.defaultMMKV()
        val key = StringDecodeKt.decodeString(byteArrayOf(), 254)
        return store.decodeBool(key, true)
    }

    /**
     * Thin pass-through to WebCacheHelper.readStoredValue; launchDeferredInit uses it to fetch the
     * value that decides consent.
     */
    fun decodeValue(text: String): String {
        return WebCacheHelper.readStoredValue(text)
    }

    fun decodeText(label: String): String {
        return WebCacheHelper.loadValue(label)
    }

    class DiagnosticsProvider : Callback2 {
        /**
         * Builds four entries on each call from MMKV, ServerTimeFetcher, WallpaperManager and
         * PreferenceStoreImpl, with every value turned into a string.
         */
        override fun buildDiagnostics(): Map<String, String> {

            val pendingKey = StringDecodeKt.decodeString(byteArrayOf(), 110)
            val pendingRetries = MMKV.defaultMMKV()
            // A missing key decodes as 0 in MMKV, which gives "false"; the number is reduced to
            // whether it exceeds 1000, so 1500 gives "true" and 1000 gives "false".
            val pendingValue = pendingRetries.decodeLong(StringDecodeKt.decodeString(byteArrayOf(), 170)).let { (it > 1000L).toString() }

            val timeOffsetKey = NativeStringDecoder.decodeString(byteArrayOf(), 221)
            // Falls back to 0 when ServerTimeFetcher has no record.
            val timeOffsetValue = ServerTimeFetcher().record?.wallMillis ?: 0L

            val wallpaperKey = NativeStringDecoder.decodeString(byteArrayOf(), 58)
            val wallpaperInfo = WallpaperManager.getInstance(AppContextHolder.getContext()).wallpaperInfo
            // Chooses between two decoded strings depending on whether the active live wallpaper
            // belongs to this app; with a static wallpaper, wallpaperInfo is null and the else
            // branch is taken.
            val wallpaperResult = if (wallpaperInfo?.packageName == AppContextHolder.getContext().packageName) {
                StringDecodeKt.decodeString(byteArrayOf(), 249)
            } else {
                StringDecodeKt.decodeString(byteArrayOf(), 236)
            }

            val firstLaunchKey = StringDecodeKt.decodeString(byteArrayOf(), 86)
            // A missing preference yields 0, which is reported as "0".
            val firstLaunchValue = PreferenceStoreImpl.default
                .getLong(StringDecodeKt.decodeString(byteArrayOf(), 172), 0).let { it.toString() }

            // Keys are decoded on every call; if two of them decode to the same key, mapOf keeps
            // only the later entry.
            return mapOf(
                pendingKey to pendingValue,
                timeOffsetKey to timeOffsetValue.toString(),
                wallpaperKey to wallpaperResult,
                firstLaunchKey to firstLaunchValue.toString(),
            )
        }
    }
}
