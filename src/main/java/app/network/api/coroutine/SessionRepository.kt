/*
 * Holds the latest config, action-event, display and rank answers as LiveData and refreshes them
 * through a remote API that is created on first use. Each refresh method works the same way.
 * Unless forced, it first tries a plain read. If that is missing or an error, it fetches from the
 * remote. For config and action events, a fallback fetch follows, limited to one per thirty
 * minutes. The first non-error candidate is then posted. A new answer replaces the published one
 * only when none exists yet or the new one is not an error. The companion holds the single
 * instance, an IO scope for background refreshes, and the bound app info.
 */
package app.network.api.coroutine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.event.ActionEvent
import app.analytics.event.DisplayConfig
import app.analytics.event.RankConfig
import app.analytics.event.SdkConfig
import app.analytics.quota.Navigator
import app.codec.strings.decodeString
import app.data.remote.RemoteDataSource
import app.info.AppInfo
import app.net.model.ApiResponse
import app.net.model.RequestInfo
import app.reflection.StringStore
import app.refresh.worker.ConfigRefreshWorker
import app.refresh.worker.RefreshWorker
import app.refresh.worker.TimedResult
import app.settings.prefs.PreferenceUtils
import app.time.sync.DeviceInfo
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 配置与事件数据的单例仓库，通过 LiveData 发布最新结果。
 */
class SessionRepository private constructor() {
    /**
     * 远端接口，延迟初始化
     */
    private val apiLazy: Lazy<SuspendConfigApi> = lazy { RemoteDataSource() }
    /**
     * The first read builds the RemoteDataSource through the default synchronized lazy, so it is
     * created once, at the first request rather than at construction.
     */
    private val api: SuspendConfigApi
        get() = apiLazy.value

    /**
     * Written only with postValue, so it may be set from IO threads. The value changes later on
     * the main thread, and getValue can return the older answer until then.
     */
    private var _configResponse: MutableLiveData<ApiResponse<SdkConfig>?> = MutableLiveData<ApiResponse<SdkConfig>?>()
    val configResponse: LiveData<ApiResponse<SdkConfig>?> = this._configResponse

    val currentConfigResponse: ApiResponse<SdkConfig>?
        get() = this._configResponse.getValue()

    /** The start's names for the config answer: the screens wait on it (StartupDelayManager). */
    val stateLiveData: LiveData<ApiResponse<SdkConfig>?>
        /**
         * The JvmName gives the getter an explicit JVM name. Otherwise it would clash with the JVM
         * signature of the getStateLiveData function declared below.
         */
        @JvmName("stateLiveData") get() = configResponse
    val token: ApiResponse<SdkConfig>?
        get() = currentConfigResponse

    /**
     * Null both when nothing has been posted yet and when the posted answer carries no data.
     */
    val currentSdkConfig: SdkConfig?
        get() {
            val response: ApiResponse<SdkConfig>? = this.currentConfigResponse
            return if (response != null) response.getData() else null
        }

    private var _actionEvent: MutableLiveData<ApiResponse<ActionEvent>?> = MutableLiveData<ApiResponse<ActionEvent>?>()
    val actionEvent: LiveData<ApiResponse<ActionEvent>?> = this._actionEvent

    val currentActionResponse: ApiResponse<ActionEvent>?
        get() = this._actionEvent.getValue()

    val currentActionEvent: ActionEvent?
        get() {
            val response: ApiResponse<ActionEvent>? = this.currentActionResponse
            return if (response != null) response.getData() else null
        }

    /**
     * 非强制时先读取基础配置；失败再请求远端配置。
     * 远端也失败且没有可用缓存时，间隔达到三十分钟才拉取兜底数据，否则生成错误结果。
     */
    suspend fun refreshAdCache(force: Boolean = false): kotlin.Boolean {
        StringStore.info(
            NativeStringDecoder.decode(byteArrayOf(), 226),
            CommonUtils.concatBoolean(byteArrayOf(), 240, StringBuilder(), force)
        )

        // There are three candidates: advanceConfigList from the base read, operator from the
        // remote fetch, and data from the rate-limited fallback.
        var data: ApiResponse<SdkConfig>? = null
        var advanceConfigList: ApiResponse<SdkConfig>? = null
        var operator: ApiResponse<SdkConfig>? = null

        // When force is true the base read is skipped, so advanceConfigList stays null and the
        // remote fetch below always runs.
        if (!force) {
            advanceConfigList = api.fetchBaseConfig()
            StringStore.info(
                decodeString(byteArrayOf(), 46), NativeStringDecoder.decode(byteArrayOf(), 103) + advanceConfigList
            )
        }

        if (advanceConfigList == null || advanceConfigList.isError) {
            val latest = api.fetchConfig()
            operator = latest
            val success = !latest.isError
            // The outcome is recorded with the current time whether the fetch succeeded or not.
            ConfigRefreshWorker.setLastResult(TimedResult(System.currentTimeMillis(), success))
            if (!success) {
                // If the published answer is good, no fallback is fetched. The failed remote
                // answer then cannot replace the published one, because of the publish rule below.
                val currentCache = this.currentConfigResponse
                if (currentCache != null && !currentCache.isError) {
                    StringStore.info(NativeStringDecoder.decode(byteArrayOf(), 45), decodeString(byteArrayOf(), 119))
                } else {
                    val now = DeviceInfo.instance.nowMillis()
                    val minIntervalMillis = THIRTY_MINUTES_MILLIS
                    val tag = NativeStringDecoder.decode(byteArrayOf(), 202)
                    val builder = StringBuilder()
                    CommonUtils.appendLong(byteArrayOf(), 220, builder, now)
                    StringStore.info(
                        tag,
                        CommonUtils.concatLong(byteArrayOf(), 193, builder, minIntervalMillis)
                    )
                    // Example: last fetch at 1,000,000 ms and now at 2,000,000 ms gives 1,000,000,
                    // which is below 1,800,000. The result is a synthetic error with code -1
                    // instead of a fetch.
                    if (now - api.getLastFetchTime() >= minIntervalMillis) {
                        data = api.fetchPayload()
                    } else {
                        data = ApiResponse.Companion.error<SdkConfig>(-1, NativeStringDecoder.decode(byteArrayOf(), 55))
                    }
                }
            } else {
                // The answer is saved only after a successful remote fetch, and the save result is
                // logged.
                val removed = api.saveSdkConfig(latest)
                StringStore.info(
                    decodeString(byteArrayOf(), 5),
                    CommonUtils.concatBoolean(byteArrayOf(), 120, StringBuilder(), removed)
                )
            }
        }

        // The order is remote success, then base success, then fallback success. A fallback
        // success also marks the config fallback in Navigator. The last branch is reached only
        // after the remote fetch ran, so it hands back that remote error answer.
        val response =
            if (operator != null && !operator.isError)
                operator
            else if (advanceConfigList != null && !advanceConfigList.isError)
                advanceConfigList
            else if (data != null && !data.isError) {
                Navigator.markConfigFallback()
                data
            } else
                operator

        StringStore.info(
            NativeStringDecoder.decode(byteArrayOf(), 50),
            decodeString(byteArrayOf(), 199) + response
        )

        // Posts when nothing has been published yet, even an error, so observers receive a first
        // answer. Otherwise it posts only a non-error answer. The check reads getValue, which may
        // not yet reflect a post still pending.
        if (this.currentConfigResponse == null || (response != null && !response.isError)) {
            this._configResponse.postValue(response)
        }

        // isSuccess is checked, not isError, so a non-error answer that is not a success still
        // records a failure. The default messages stand in for fetches that did not run.
        if (response == null || !response.isSuccess) {
            val operatorRemark =
                operator?.getMessage() ?: NativeStringDecoder.decode(byteArrayOf(), 27)
            val dataRemark =
                data?.getMessage() ?: NativeStringDecoder.decode(byteArrayOf(), 162)
            Navigator.recordConfigFailure(operatorRemark, dataRemark)
        }

        StringStore.logObject(NativeStringDecoder.decode(byteArrayOf(), 66), response)

        // Reports whether a candidate was chosen, not whether it succeeded.
        return response != null
    }

    private var _displayConfig: MutableLiveData<ApiResponse<DisplayConfig>?> = MutableLiveData<ApiResponse<DisplayConfig>?>()
    val displayConfig: LiveData<ApiResponse<DisplayConfig>?> = this._displayConfig

    val currentDisplayResponse: ApiResponse<DisplayConfig>?
        get() = this._displayConfig.getValue()

    val currentDisplayConfig: DisplayConfig?
        get() {
            val response: ApiResponse<DisplayConfig>? = this.currentDisplayResponse
            return if (response != null) response.getData() else null
        }

    /**
     * In the shown code this LiveData is never posted. The load methods below return rank data
     * directly.
     */
    private var _rankConfig: MutableLiveData<ApiResponse<RankConfig>?> = MutableLiveData<ApiResponse<RankConfig>?>()
    val rankConfig: LiveData<ApiResponse<RankConfig>?> = this._rankConfig

    val currentRankResponse: ApiResponse<RankConfig>?
        get() = this._rankConfig.getValue()

    val currentRankConfig: RankConfig?
        get() {
            val response: ApiResponse<RankConfig>? = this.currentRankResponse
            return if (response != null) response.getData() else null
        }

    /**
     * 非强制时先读取本地列表；失败再请求远端，成功后记录时间并保存。
     */
    suspend fun refreshDisplayConfig(force: kotlin.Boolean = false): kotlin.Boolean {
        StringStore.info(
            decodeString(byteArrayOf(), 97),
            NativeStringDecoder.decode(byteArrayOf(), 16) + force
        )
        var response: ApiResponse<DisplayConfig>? = null

        // When forced, the first read is skipped, so the remote list is always requested.
        if (!force) {
            response = api.fetchDsrCounterList()
            StringStore.info(
                NativeStringDecoder.decode(byteArrayOf(), 44),
                NativeStringDecoder.decode(byteArrayOf(), 127) + response?.getCode()
            )
        }

        // No fallback stage exists here. A remote error simply becomes the response.
        if (response == null || response.isError) {
            val latest = api.fetchAdvanceConfigList()
            response = latest
            if (!latest.isError) {
                // The time is stored in preferences before the save, and only on remote success.
                PreferenceUtils.putLong(decodeString(byteArrayOf(), 84), System.currentTimeMillis())
                val saveResult = api.saveDisplayConfig(latest)
                StringStore.info(
                    decodeString(byteArrayOf(), 127),
                    NativeStringDecoder.decode(byteArrayOf(), 47) + saveResult
                )
            }
        }

        // The same publish rule as the config path: an error never overwrites a published answer.
        if (this.currentDisplayResponse == null || (response != null && !response.isError)) {
            this._displayConfig.postValue(response)
        }

        StringStore.logJson(decodeString(byteArrayOf(), 155), decodeString(byteArrayOf(), 75) + response)

        return response != null
    }

    /**
     * 与 [refreshAdCache] 相同的流程，作用于动作事件数据。
     */
    suspend fun refreshActionEvent(force: Boolean = false): Boolean {
        StringStore.info(
            decodeString(byteArrayOf(), 146),
            CommonUtils.concatBoolean(byteArrayOf(), 246, StringBuilder(), force)
        )

        // data is the first read, operator is the remote fetch, and operatorRemark is the
        // rate-limited fallback.
        var data: ApiResponse<ActionEvent>? = null
        var operator: ApiResponse<ActionEvent>? = null
        var operatorRemark: ApiResponse<ActionEvent>? = null

        if (!force) {
            data = api.fetchActiveItems()
            StringStore.info(
                decodeString(byteArrayOf(), 6),
                NativeStringDecoder.decode(byteArrayOf(), 142) + data?.getCode()
            )
        }

        if (data == null || data.isError) {
            val latest = api.fetchActiveList()
            operator = latest
            val success = !latest.isError
            // The result goes to RefreshWorker rather than ConfigRefreshWorker.
            RefreshWorker.recordResult(TimedResult(System.currentTimeMillis(), success))
            if (!success) {
                val currentResponse = this.currentActionResponse
                if (currentResponse != null && !currentResponse.isError) {
                    StringStore.info(
                        NativeStringDecoder.decode(byteArrayOf(), 127),
                        decodeString(byteArrayOf(), 115)
                    )
                } else {
                    val now = DeviceInfo.instance.nowMillis()
                    val minIntervalMillis = THIRTY_MINUTES_MILLIS
                    val tag = NativeStringDecoder.decode(byteArrayOf(), 102)
                    val builder = StringBuilder()
                    CommonUtils.appendLong(byteArrayOf(), 165, builder, now)
                    StringStore.info(
                        tag,
                        CommonUtils.completeWithLong(byteArrayOf(), 210, builder, minIntervalMillis)
                    )
                    // Compares against the same api.getLastFetchTime() that the config path uses.
                    if (now - api.getLastFetchTime() >= minIntervalMillis) {
                        operatorRemark = api.fetchActiveDetail()
                    } else {
                        operatorRemark = ApiResponse.Companion.error<ActionEvent>(
                            -1, decodeString(byteArrayOf(), 104)
                        )
                    }
                }
            } else {
                val saveResult = api.saveActionEvent(latest)
                StringStore.info(
                    decodeString(byteArrayOf(), 163),
                    CommonUtils.concatBoolean(byteArrayOf(), 10, StringBuilder(), saveResult)
                )
            }
        }

        // The priority matches the config path. Choosing the fallback resets the Navigator session
        // instead of marking a config fallback.
        val response =
            if (operator != null && !operator.isError)
                operator
            else if (data != null && !data.isError)
                data
            else if (operatorRemark != null && !operatorRemark.isError) {
                Navigator.resetSession()
                operatorRemark
            } else
                operator

        if (this.currentActionResponse == null || (response != null && !response.isError)) {
            this._actionEvent.postValue(response)
        }

        if (response == null || !response.isSuccess) {
            val operatorRemarkMsg =
                operator?.getMessage() ?: decodeString(byteArrayOf(), 62)
            val fallbackMsg = operatorRemark?.getMessage() ?: decodeString(byteArrayOf(), 1)
            // Failures are recorded with the remote and fallback messages, or defaults when those
            // did not run.
            Navigator.recordEvent(operatorRemarkMsg, fallbackMsg)
        }

        StringStore.info(
            NativeStringDecoder.decode(byteArrayOf(), 121),
            decodeString(byteArrayOf(), 12) + (response != null)
        )
        StringStore.logObject(NativeStringDecoder.decode(byteArrayOf(), 167), response)

        return response != null
    }

    suspend fun loadRankConfig(): RankConfig {
        val response = api.fetchNoticeList()
        // The `!!` throws NullPointerException when the answer carries no data. Nothing is posted
        // to the rank LiveData.
        return response.getData()!!
    }

    suspend fun loadRankConfigOrNull(): RankConfig? {
        // Null when there is no answer or when the answer carries no data.
        val response: ApiResponse<RankConfig>? = api.fetchNoticeDetail()
        return if (response != null) response.getData() else null
    }

    /**
     * 拉取请求信息列表并逐项刷新。
     */
    suspend fun refreshRequestInfos(): Boolean {
        StringStore.info(
            NativeStringDecoder.decode(byteArrayOf(), 47),
            NativeStringDecoder.decode(byteArrayOf(), 25)
        )
        val response = api.fetchVersionList()

        val infos: List<RequestInfo>? = response.getData()
        // A null list is skipped. The items are refreshed one after another, in list order.
        if (infos != null) {
            for (info in infos) {
                info.refreshIfStale()
            }
        }

        StringStore.logJson(decodeString(byteArrayOf(), 126), NativeStringDecoder.decode(byteArrayOf(), 210) + response)

        // False only when the answer is an error and not a success.
        return response.isSuccess || !response.isError
    }

    /**
     * 上传事件
     */
    suspend fun uploadEvents(events: kotlin.collections.List<Any?>?): kotlin.Boolean {
        StringStore.info(
            decodeString(byteArrayOf(), 158),
            decodeString(byteArrayOf(), 3)
        )
        // The result is true whenever this call returns without throwing; its outcome is not
        // inspected.
        api.uploadEvents(events)
        return true
    }

    /**
     * 最后拉取时间
     */
    fun lastFetchTime(): kotlin.Long {
        // This is the same value the thirty-minute fallback checks compare against.
        return api.getLastFetchTime()
    }

    /** The config answers the repository publishes, each non-empty one as it comes (OptOutManager schedules on them). */
    fun processResponses(): LiveData<ApiResponse<SdkConfig>> =
        MediatorLiveData<ApiResponse<SdkConfig>>().apply { addSource(configResponse) { if (it != null) value = it } }

    /**
     * getDisplayConfig and currentEntry both return currentDisplayConfig, and currentResponse
     * returns currentConfigResponse. None of them triggers a fetch.
     */
    fun getDisplayConfig(): DisplayConfig? = currentDisplayConfig

    fun getStateLiveData(): LiveData<ApiResponse<SdkConfig>?> = stateLiveData

    fun currentResponse(): ApiResponse<SdkConfig>? = currentConfigResponse

    fun currentEntry(): DisplayConfig? = currentDisplayConfig

    companion object JobScheduler {
        /**
         * Thirty minutes is 30 × 60 × 1000 = 1,800,000 ms.
         */
        private val THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30L)
        /**
         * Built on first access through getInstance, current, store or refresh, so all of them
         * share one instance.
         */
        private val sharedInstance: SessionRepository by lazy { SessionRepository() }
        private val TAG: String = decodeString(byteArrayOf(), 94)

        @JvmStatic
        fun getInstance(): SessionRepository {
            return sharedInstance
        }

        /** The repository, as the callers that read its current answers name it. */
        @JvmStatic
        fun current(): SessionRepository = sharedInstance

        @JvmStatic
        fun store(): SessionRepository = sharedInstance

        /** The app's info the repository's requests are made for; AppBootstrap binds it at start. */
        @Volatile
        var appInfo: AppInfo? = null
            /**
             * Only bind writes it. Volatile makes the latest binding visible to the IO threads.
             */
            private set

        @JvmStatic
        fun bind(info: AppInfo) {
            appInfo = info
        }

        /**
         * With SupervisorJob, a failed refresh coroutine does not cancel the scope, so later
         * refresh calls can still launch.
         */
        private val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Refreshes the config and the action events in the background (the app's start). */
        @JvmStatic
        fun refresh() {
            // Each call launches a new coroutine, and calls made close together can overlap.
            // Within one coroutine the action events refresh only after the config refresh
            // returns. It does not run if the config refresh throws.
            refreshScope.launch {
                sharedInstance.refreshAdCache()
                sharedInstance.refreshActionEvent()
            }
        }
    }
}
