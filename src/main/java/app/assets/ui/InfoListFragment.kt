/*
 * Builds a fragment whose binding supplies a RecyclerView and whose getSections returns a fixed
 * list of InfoSection subclasses, each computing its text in getContent from app-wide singletons,
 * cached values and config models. When the activity is created, the fragment binds its
 * ToggleViewModel, then inside viewScope calls syncState before it starts observing enabled, so
 * each later emission calls applyToggle. Several sections also override onAction to open a dialog
 * fragment on the activity found from the passed Context. Many getContent bodies wait on Rx Single
 * results with blockingGet, so they stall the calling thread until each value arrives.
 */
package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.ConfigManager
import app.base.util.findActivity
import app.binding.state.AppBootstrap
import app.cache.dao.CacheStore
import app.cache.db.WorkRepository
import app.cache.keys.ServiceNameProvider
import app.codec.strings.decodeString
import app.intent.launcher.RouteHelper
import app.core.ServiceFacade
import search.SearchHistoryProvider
import app.databinding.util.MetaDataReader
import app.device.info.ExpiryController
import app.http.log.Logger2
import app.resources.strings.StringTable
import app.router.launcher.RouteProvider
import app.ads.cache2.AppConfig
import app.time.sync.DeviceInfo
import session.facade.SessionFacade
import app.ui.binding.InfoListBinding
import ad.config.tabs.AdTask
import ad.config.tabs.JsonStringListConfig
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.launch

class InfoListFragment : BaseFragment() {

    /**
     * Set only in createBinding. Reading it earlier, as getRecyclerView and onActivityCreated do,
     * throws UninitializedPropertyAccessException, so both must run after createBinding.
     */
    private lateinit var binding: InfoListBinding

    /**
     * Created on first access, which is in onActivityCreated, and scoped to this fragment through
     * ViewModelProvider(this), so the same instance is returned while the fragment's
     * ViewModelStore lives.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ToggleViewModel::class.java) }

    /**
     * Inflates with attachToParent false, keeps the typed binding in the field and returns it as
     * the generic ViewDataBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = InfoListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Handing the view model to the binding lets the layout's data-binding expressions read
        // it.
        binding.viewModel = viewModel

        // The observer is attached only after syncState returns. If syncState suspends, enabled is
        // not observed until it resumes.
        viewScope.launch {
            viewModel.syncState()
            // The emitted value is ignored, and every emission calls applyToggle. The lifecycle
            // owner is the fragment itself.
            viewModel.enabled.observe(this@InfoListFragment) {
                viewModel.applyToggle()
            }
        }
    }

    /**
     * Starts with capacity 16 and adds 23 sections, so the list grows past its initial size. The
     * returned order is set here, not by the declaration order below: DeviceIdSection, for
     * example, comes before VersionSection.
     */
    override suspend fun getSections(): ArrayList<ComponentProvider06> = ArrayList<ComponentProvider06>(16).apply {
        this.addSection(AppIdSection())
        this.addSection(LinkSection())
        this.addSection(AppInfoSection())
        this.addSection(DeviceIdSection())
        this.addSection(VersionSection())
        this.addSection(LocaleSection())
        this.addSection(BuildSection())
        this.addSection(ScreenSection())
        this.addSection(MemorySection())
        this.addSection(StorageSection())
        this.addSection(ProcessSection())
        this.addSection(NetworkSection())
        this.addSection(SensorSection())
        this.addSection(BatterySection())
        this.addSection(PermissionSection())
        this.addSection(ThemeSection())
        this.addSection(UserSection())
        this.addSection(AccountSection())
        this.addSection(TimestampSection())
        this.addSection(ConnectionSection())
        this.addSection(PingSection())
        this.addSection(VersionNameSection())
        this.addSection(ProxySection())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns a fixed value from StringTable.TertiaryStrings. The constructor argument comes from
     * NativeStringDecoder rather than decodeString, as in several other sections.
     */
    class AppIdSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 77)) {
        override suspend fun getContent(): CharSequence = StringTable.TertiaryStrings.appIdValue
    }

    class LinkSection : InfoSection(decodeString(byteArrayOf(), 80)) {
        /**
         * Each call logs a warning whose message is a decoded prefix joined to linkUrl, then
         * returns that same linkUrl, so every content refresh writes one log entry.
         */
        override suspend fun getContent(): CharSequence {
            Logger2.LogManager.logWarning(
                decodeString(byteArrayOf(), 180),
                NativeStringDecoder.decode(byteArrayOf(), 133) + StringTable.TertiaryStrings.linkUrl
            )
            return StringTable.TertiaryStrings.linkUrl
        }
    }

    class AppInfoSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 189)) {
        override suspend fun getContent(): CharSequence {
            // Reads a value through MetaDataReader with an empty string as the third argument,
            // then returns AppBootstrap.channel, a decoded separator, that value and a closing
            // parenthesis.
            val channel = context.let { MetaDataReader.getMetaData(it, NativeStringDecoder.decode(byteArrayOf(), 181), "") }
            return AppBootstrap.channel + decodeString(byteArrayOf(), 204) + channel + ")"
        }
    }

    class VersionSection : InfoSection(decodeString(byteArrayOf(), 156)) {
        override suspend fun getContent(): CharSequence {
            // Any exception thrown while reading the package info returns a fixed decoded string
            // at once and skips the builder below.
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: Exception) {
                return decodeString(byteArrayOf(), 250)
            }
            // Appends versionName, a decoded separator, versionCode and ')'. For example,
            // versionName 1.2 with versionCode 12 gives 1.2, the separator, 12 and then ')'.
            return StringBuilder().apply {
                append(packageInfo.versionName)
                append(decodeString(byteArrayOf(), 101))
                append(packageInfo.versionCode)
                append(')')
            }.toString()
        }

        /**
         * Calls the superclass first, then opens PageListFragment as a dialog only when
         * findActivity yields an activity. A null context does nothing.
         */
        override fun onAction(context: Context?, position: Int) {
            super.onAction(context, position)

            val activity = context?.findActivity()
            if (activity != null) {
                PageListFragment.create()
                    .showDialog(activity.supportFragmentManager, decodeString(byteArrayOf(), 99))
                    .subscribeBy(onNext = { })
            }

        }
    }

    class DeviceIdSection : InfoSection(decodeString(byteArrayOf(), 32)) {
        /**
         * Joins two decoded strings with userId and secret from AppBootstrap.configHolder, in that
         * order. If either value is null, StringBuilder writes the text null.
         */
        override suspend fun getContent(): CharSequence {
            val config = AppBootstrap.configHolder
            return StringBuilder().apply {
                append(decodeString(byteArrayOf(), 11))
                append(config.userId)
                append(decodeString(byteArrayOf(), 59))
                append(config.secret)
            }.toString()
        }
    }

    class LocaleSection : InfoSection(decodeString(byteArrayOf(), 141)) {
        /**
         * The value is read from AppBootstrap at each call; the section caches nothing.
         */
        override suspend fun getContent(): CharSequence = AppBootstrap.carrierName
    }

    class BuildSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 251)) {
        override suspend fun getContent(): CharSequence {
            // String concatenation turns a null networkType into the text null after the decoded
            // prefix.
            return decodeString(byteArrayOf(), 153) + AppBootstrap.networkType
        }
    }

    class MemorySection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 223)) {
        override suspend fun getContent(): CharSequence {
            // Builds region, a decoded separator, channelName and ')'.
            return AppBootstrap.region + decodeString(byteArrayOf(), 151) + AppBootstrap.channelName + ")"
        }
    }

    class StorageSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 55)) {
        /**
         * The return type is inferred from AppBootstrap.oaid, so it must be a CharSequence subtype
         * for this override to compile; the same holds for deviceId below.
         */
        override suspend fun getContent() = AppBootstrap.oaid
    }

    class ScreenSection : InfoSection(decodeString(byteArrayOf(), 142)) {
        override suspend fun getContent() = AppBootstrap.deviceId
    }

    class ProcessSection : InfoSection(decodeString(byteArrayOf(), 8)) {
        override suspend fun getContent(): CharSequence {
            // Has three outcomes: no profile gives one decoded string, an empty items list gives
            // another, and otherwise the result is a decoded prefix, the item count and ']'. For
            // example, 3 items gives the prefix, 3 and ']'.
            val adConfig = AppConfig.getInstance().getProfile() ?: return decodeString(byteArrayOf(), 220)
            return if (adConfig.items.isEmpty()) NativeStringDecoder.decode(byteArrayOf(), 153)
            else decodeString(byteArrayOf(), 25) + adConfig.items.size + "]"
        }
    }

    /**
     * Builds a multi-part report from ConfigManager's model, three cached Int values and the last
     * event time. Each getContent call blocks three times on the cache and three times on
     * getLastEventTime.
     */
    class NetworkSection : InfoSection(decodeString(byteArrayOf(), 10)) {

        // Builds the label of one check interval; -1 stands for a missing config.
        private fun formatDuration(
            limitSeconds: Long,
            format: String,
            timeMillis: Long,
        ): String {
            // status switches to the second decoded value only when the limit is positive and
            // fewer than limitSeconds whole seconds separate now from timeMillis. abs makes a
            // future time count like a past one. For example, limit 300 with an event 120 s ago
            // gives 120 < 300, so status switches; at 400 s ago it stays.
            var status = NativeStringDecoder.decode(byteArrayOf(), 67)
            if (limitSeconds > 0) {
                // Integer division truncates, so 1999 ms count as 1 second.
                val elapsed = abs(System.currentTimeMillis() - timeMillis) / 1000
                if (elapsed < limitSeconds) status = decodeString(byteArrayOf(), 99)
            }
            // Only -1 gets the decoded placeholder; 0 and other negatives print as numbers and
            // never change status.
            val displayTime = if (limitSeconds != -1L) "$limitSeconds" else NativeStringDecoder.decode(byteArrayOf(), 133)
            return format + decodeString(byteArrayOf(), 216) + displayTime + decodeString(byteArrayOf(), 103) + status
        }

        /**
         * Passes configTimeMillis as the limit argument and the last event time as timeMillis.
         * blockingGet waits for the Single and rethrows its error here.
         */
        private fun queryDuration(configTimeMillis: Long, format: String): String {
            return AppBootstrap.getLastEventTime()
                .map { formatDuration(configTimeMillis, format, it) }
                .blockingGet()
        }

        override suspend fun getContent(): CharSequence {
            // adConfig may be null, so every later read uses safe calls; all parts are computed
            // before screen picks what to return.
            val adConfig = ConfigManager.getConfigModel()

            val adInfoConfig = adConfig?.getTrackConfig()
            // joinToString uses its default ", " separator, so [1, 2] becomes "1, 2". A missing
            // list leaves adSize null.
            val adSize = adInfoConfig?.adSizeLabel?.joinToString(transform = { it.toString() })

            // Built only when the track config exists; building it also blocks on one cached Int.
            val avaiableNetworkJsonData = adInfoConfig?.let { config ->
                val adSceneInfo = config.adSceneList?.joinToString(transform = { it.toString() })
                val adApi = CacheStore.getRxCache()
                    .getIntAsync(ServiceNameProvider.serviceKey()).blockingGet()
                val adTabs = config.adUnusedAA
                StringBuilder().apply {
                    append(decodeString(byteArrayOf(), 173))
                    append(config.adCode)
                    append(decodeString(byteArrayOf(), 16))
                    append(adSceneInfo)
                    append(NativeStringDecoder.decode(byteArrayOf(), 156))
                    append(adApi)
                    append('(')
                    append(adTabs)
                    append(decodeString(byteArrayOf(), 93))
                }.toString()
            }

            // Appends the type of four tabs in turn; a missing tab or type appends the text null.
            val adArray = adConfig?.signalConfig?.let { array ->
                StringBuilder().apply {
                    append(NativeStringDecoder.decode(byteArrayOf(), 97))
                    append(array.tab1?.type)
                    append(decodeString(byteArrayOf(), 31))
                    append(array.tab2?.type)
                    append(NativeStringDecoder.decode(byteArrayOf(), 95))
                    append(array.tab3?.type)
                    append(decodeString(byteArrayOf(), 124))
                    append(array.tab4?.type)
                }.toString()
            }

            val adConfigContent = adConfig?.trackCounter?.let { array ->
                NativeStringDecoder.decode(byteArrayOf(), 70) + array.sizeText
            }

            val adRecordList = adConfig?.itemGroup?.items

            // Falls back to 0 when the config, group or item list is missing, so this text is
            // always built.
            val recordSize = adRecordList?.size ?: 0
            val key = StringBuilder()
            key.append(decodeString(byteArrayOf(), 201))
            key.append(recordSize)
            val adSize2 = key.toString()

            // A missing time becomes -1, which formatDuration shows with its placeholder.
            val adInfoLastCheckStr = queryDuration(adInfoConfig?.lastReportMillis ?: -1L, decodeString(byteArrayOf(), 29))
            val adRefreshLastCheckStr = queryDuration(adInfoConfig?.lastRetryMillis ?: -1L, NativeStringDecoder.decode(byteArrayOf(), 63))
            val adRecordsCleanupLastCheckStr = queryDuration(adInfoConfig?.lastSyncMillis ?: -1L, NativeStringDecoder.decode(byteArrayOf(), 208))

            // The fallback of 50 and the cached Int are joined as cached(fallback) in adCount; for
            // example, cached 30 with no config gives the prefix, then 30(50).
            val adCountdownSecond = adInfoConfig?.adBlockTimeout ?: 50
            val adAPITimeoutMillis = CacheStore.getRxCache().getIntAsync(ServiceNameProvider.blockTimeoutKey()).blockingGet()

            val adCount = NativeStringDecoder.decode(byteArrayOf(), 11) + adAPITimeoutMillis + "(" + adCountdownSecond + ")"
            val adMaxCount = adInfoConfig?.adMaxCount ?: 50

            val adConfigs = CacheStore.getRxCache().getIntAsync(ServiceNameProvider.maxCountKey()).blockingGet()

            // A null keyword is concatenated as the text null.
            val adContent = decodeString(byteArrayOf(), 42) + adInfoConfig?.adKeyword
            val adBrand = adInfoConfig?.adOrder
            val adCounterLastCheck = adInfoConfig?.adSlotLabel
            val adSceneType = adInfoConfig?.adStyleTitle
            val content = adInfoConfig?.adStyleList?.joinToString(transform = { it.toString() })
            val adLoadCount = adContent + decodeString(byteArrayOf(), 200) + content +
                NativeStringDecoder.decode(byteArrayOf(), 171) + adConfigs + '(' + adMaxCount +
                decodeString(byteArrayOf(), 104) + adBrand + decodeString(byteArrayOf(), 224) + adSceneType +
                decodeString(byteArrayOf(), 219) + adCounterLastCheck

            // A null config and a disabled config each return a fixed decoded string; only an
            // enabled config returns the joined report.
            val screen = if (adConfig == null) {
                NativeStringDecoder.decode(byteArrayOf(), 49)
            } else if (!adConfig.isEnabled) {
                decodeString(byteArrayOf(), 106)
            } else {
                StringBuilder().apply {
                    append(decodeString(byteArrayOf(), 147))
                    append(adInfoLastCheckStr)
                    append(decodeString(byteArrayOf(), 2))
                    append(adRefreshLastCheckStr)
                    append(decodeString(byteArrayOf(), 195))
                    append(adRecordsCleanupLastCheckStr)
                    append(decodeString(byteArrayOf(), 80))
                    append(adSize)
                    append(decodeString(byteArrayOf(), 226))
                    append(avaiableNetworkJsonData)
                    append(decodeString(byteArrayOf(), 20))
                    append(adSize2)
                    append(decodeString(byteArrayOf(), 171))
                    append(adArray)
                    append(decodeString(byteArrayOf(), 137))
                    append(adConfigContent)
                    append(decodeString(byteArrayOf(), 133))
                    append(adCount)
                    append(decodeString(byteArrayOf(), 80))
                    append(adLoadCount)
                    append(decodeString(byteArrayOf(-115, -92), 42))
                }.toString()
            }
            return screen
        }

        /**
         * Unlike the other onAction overrides here, this one does not call super.onAction before
         * opening SummaryFragment.
         */
        override fun onAction(context: Context?, position: Int) {
            val activity = context?.findActivity()
            if (activity != null) {
                SummaryFragment.create()
                    .showDialog(activity.supportFragmentManager, NativeStringDecoder.decode(byteArrayOf(), 195))
                    .subscribeBy(onNext = { })
            }

        }
    }

    class SensorSection : InfoSection(decodeString(byteArrayOf(), 96)) {
        override suspend fun getContent(): CharSequence {
            val list = ConfigManager.getConfigModel()?.getWinMessages()
            // isNullOrEmpty smart-casts list to non-null in the else branch, which lets list.size
            // compile without a null check.
            return if (list.isNullOrEmpty()) NativeStringDecoder.decode(byteArrayOf(), 39)
            else decodeString(byteArrayOf(), 81) + list.size + "]"
        }
    }

    class BatterySection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 112)) {
        /**
         * Builds one of two decoded strings chosen by isInitDone, then '[', 1 or 0 for the switch,
         * a separator, animStyleCtr (or -1 when missing) and ']'. With the switch on and no track
         * config, the bracket holds 1, the separator and -1.
         */
        override suspend fun getContent() = StringBuilder().apply {
            this.append(
                if (AppBootstrap.isInitDone()) NativeStringDecoder.decode(byteArrayOf(), 40)
                else NativeStringDecoder.decode(byteArrayOf(), 245)
            )
            this.append('[')
            this.append(if (AppBootstrap.isAdSwitchOn()) 1 else 0)
            this.append(decodeString(byteArrayOf(), 19))
            this.append(ConfigManager.getConfigModel()?.getTrackConfig()?.animStyleCtr ?: -1)
            this.append(']')
        }.toString()

        /**
         * Opens SettingsFragment as a dialog after the superclass handling, only when an activity
         * is found.
         */
        override fun onAction(context: Context?, position: Int) {
            super.onAction(context, position)
            val activity = context?.findActivity()
            if (activity != null) {
                SettingsFragment.create()
                    .showDialog(activity.supportFragmentManager, decodeString(byteArrayOf(), 50))
                    .subscribeBy(onNext = { })
            }

        }
    }

    class PermissionSection : InfoSection(decodeString(byteArrayOf(), 92)) {
        override suspend fun getContent(): CharSequence {
            return StringBuilder().apply {
                append('[')
                // Comparing with == true maps a null value as well as false to false.
                append(ExpiryController.getLiveState().value == true)
                append(NativeStringDecoder.decode(byteArrayOf(), 125))
                append(ExpiryController.isProviderMissing)
                append(decodeString(byteArrayOf(), 106))
                append(AppBootstrap.readOaid())
                append(']')
            }.toString()
        }

        override fun onAction(context: Context?, position: Int) {
            super.onAction(context, position)
            val activity = context?.findActivity()
            if (activity != null) {
                // The as? cast means a null route result or a non-BaseFragment result skips the
                // dialog instead of throwing.
                val fragment = RouteProvider.getInstance().build(decodeString(byteArrayOf(), 187)).navigation() as? BaseFragment
                fragment?.showDialog(activity.supportFragmentManager, decodeString(byteArrayOf(), 116))
                    ?.subscribeBy(onNext = { })
            }
        }
    }

    class ThemeSection : InfoSection(decodeString(byteArrayOf(), 78)) {
        override suspend fun getContent(): CharSequence {
            // The plain cast to a nullable type lets null through to the else branch, but a
            // non-null object of another type throws ClassCastException.
            val centerApi = RouteHelper
                .navigate(
                    NativeStringDecoder.decode(byteArrayOf(), 235)
                ) as SearchHistoryProvider?
            return when (centerApi?.maxSize) {
                1 -> decodeString(byteArrayOf(), 156)
                2 -> NativeStringDecoder.decode(byteArrayOf(), 131)
                0 -> decodeString(byteArrayOf(), 189)
                -1 -> decodeString(byteArrayOf(), 94)
                else -> decodeString(byteArrayOf(), 113)
            }
        }

        override fun onAction(context: Context?, position: Int) {
            super.onAction(context, position)
        }
    }

    class UserSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 56)) {
        override suspend fun getContent(): CharSequence {
            // Appends a decoded prefix, isSessionValid and ']'.
            return StringBuilder().apply {
                this.append(NativeStringDecoder.decode(byteArrayOf(), 221))
                this.append(SessionFacade.isSessionValid)
                this.append(']')
            }.toString()
        }

        override fun onAction(context: Context?, position: Int) {
            super.onAction(context, position)
        }
    }

    class AccountSection : InfoSection(decodeString(byteArrayOf(), 69)) {
        override suspend fun getContent(): CharSequence {
            // The session id comes from the DeviceInfo singleton and is wrapped between a decoded
            // prefix and ']'.
            val status = DeviceInfo.getInstance().getSessionId()
            return StringBuilder().apply {
                this.append(decodeString(byteArrayOf(), 217))
                this.append(status)
                this.append(']')
            }.toString()
        }

        override fun onAction(context: Context?, position: Int) {
            super.onAction(context, position)
        }
    }

    class ConnectionSection : InfoSection(decodeString(byteArrayOf(), 30)) {
        override suspend fun getContent(): CharSequence {
            // The first part depends only on ServiceFacade.isDebug.
            val env = if (ServiceFacade.isDebug) {
                decodeString(byteArrayOf(), 42)
            } else {
                decodeString(byteArrayOf(), 199)
            }
            val configModel = ConfigManager.getConfigModel()
            return StringBuilder().apply {
                this.append(env)
                this.append(decodeString(byteArrayOf(), 229))
                this.append(configModel?.platformConfig?.number1)
                this.append(NativeStringDecoder.decode(byteArrayOf(), 33))
                // Creates a new JsonStringListConfig on each call and appends its toString()
                // result.
                this.append(JsonStringListConfig())
                this.append(decodeString(byteArrayOf(), 116))
            }.toString()
        }
    }

    class TimestampSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 47)) {
        override suspend fun getContent(): CharSequence {
            // Any exception while reading or formatting, including an error rethrown by
            // blockingGet, leaves the time text empty; the eligibility flag is still written.
            val LastEvent = try {
                val timestamp =
                    AppBootstrap.getLastEventTime().blockingGet()
                // A new SimpleDateFormat is made per call with the default locale and time zone,
                // and Date treats the value as epoch milliseconds.
                val dateFormat = SimpleDateFormat(NativeStringDecoder.decode(byteArrayOf(), 85))
                dateFormat.format(Date(timestamp))
            } catch (e: Exception) {
                ""
            }
            // Builds isEligible, a decoded separator, the formatted time (or empty text) and ')'.
            return FrequencyLimiter.isEligible.toString() + decodeString(byteArrayOf(), 111) + LastEvent + ")"
        }
    }

    class VersionNameSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 93)) {
        override suspend fun getContent() = ServiceFacade.getVersion()
    }

    class ProxySection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 33)) {
        override suspend fun getContent(): CharSequence {
            // If fetchAll gives null, the brackets enclose the text null.
            val workInfo = WorkRepository.fetchAll()
            return StringBuilder().apply {
                this.append('[')
                this.append(workInfo?.name)
                this.append(']')
            }.toString()
        }

        /**
         * Opens PagedListFragment as a dialog after the superclass handling, only when an activity
         * is found.
         */
        override fun onAction(context: Context?, position: Int) {
            super.onAction(context, position)
            val activity = context?.findActivity()
            if (activity != null) {
                PagedListFragment.create()
                    .showDialog(activity.supportFragmentManager, NativeStringDecoder.decode(byteArrayOf(), 138))
                    .subscribeBy(onNext = { })
            }

        }
    }

    class PingSection : InfoSection(NativeStringDecoder.decode(byteArrayOf(), 13)) {
        /**
         * Decoded once per section instance and reused as the prefix of every task's cache key.
         */
        private val key = decodeString(byteArrayOf(), 9)

        private fun latencyOf(task: AdTask): Single<Long> {
            // Reads a cached Long under a key built from the prefix and the task's dpId, passing
            // 0L as the default argument.
            return CacheStore.getRxCache().getLongAsync(
                CacheStore.buildKey(key, task.dpId), 0L
            )
        }

        override suspend fun getContent(): CharSequence {
            val adConfig = ConfigManager.getConfigModel()
            // A missing config or item group returns one decoded string early; an empty group
            // returns another.
            val adPauseLastCheckStr = adConfig?.itemGroup ?: return decodeString(byteArrayOf(), 52)

            if (!adPauseLastCheckStr.hasItems()) return NativeStringDecoder.decode(byteArrayOf(), 139)

            // Each task becomes dpId:model:flag, where two particular model values are swapped for
            // other decoded strings and any other model passes through. For example, dpId 7, model
            // m and a cached 1500 give 7:m and the first flag string, since 1500 > 1000.
            val data = adPauseLastCheckStr.items?.map { task ->
                val adOaidLength = task.dpId
                val data = task.model
                val adPauseCheckStr = if (data == NativeStringDecoder.decode(byteArrayOf(), 219)) {
                    decodeString(byteArrayOf(), 250)
                } else if (data == NativeStringDecoder.decode(byteArrayOf(), 195)) {
                    decodeString(byteArrayOf(), 230)
                } else {
                    task.model
                }
                // Blocks once per task, so the call takes longer as items grow; a value of exactly
                // 1000 takes the second branch.
                val singleDelay = latencyOf(task).blockingGet()
                val result = if (singleDelay > 1000) NativeStringDecoder.decode(byteArrayOf(), 32)
                else decodeString(byteArrayOf(), 2)
                "$adOaidLength:$adPauseCheckStr:$result"
            }?.joinToString(transform = { it })
            // The entries are joined with ", " inside brackets; if items is null, data is null and
            // the result is [null].
            return "[$data]"
        }
    }
}
