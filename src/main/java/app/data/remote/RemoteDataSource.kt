package app.data.remote

import app.analytics.event.ActionEvent
import app.analytics.event.DisplayConfig
import app.analytics.event.RankConfig
import app.analytics.event.SdkConfig
import app.net.model.ApiResponse
import app.net.model.RequestInfo
import app.network.api.ParamSigner
import app.network.api.coroutine.SuspendConfigApi
import app.settings.prefs.PreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The config API of [SuspendConfigApi]: the server's answers (the paths of ConfigApi, posted with a
 * form field "value") and a local copy of each answer in the app's preferences.
 * A local copy counts as current for [FRESH_MILLIS] after it was saved; the fallback reads
 * (fetchPayload, fetchActiveDetail, fetchNoticeItem) give the saved copy whatever its age.
 * The server is a setting ([baseUrl]); with none set every remote call answers an error.
 */
class RemoteDataSource : SuspendConfigApi {
    private val gson: Gson = GsonFactory()

    override suspend fun fetchVersionList(): ApiResponse<List<RequestInfo>> =
        post(PATH_VERSIONS, object : TypeToken<ApiResponse<List<RequestInfo>>>() {}.type)

    override suspend fun fetchConfig(): ApiResponse<SdkConfig> = post(PATH_APP_CONFIG, sdkType)

    override suspend fun fetchPayload(): ApiResponse<SdkConfig> = readSaved(KEY_SDK, sdkType, false)
        ?: ApiResponse.Companion.error(-1, "no saved config")

    override suspend fun fetchBaseConfig(): ApiResponse<SdkConfig>? = readSaved(KEY_SDK, sdkType, true)

    override suspend fun saveSdkConfig(response: ApiResponse<SdkConfig>): Boolean = save(KEY_SDK, response)

    override suspend fun fetchAdvanceConfigList(): ApiResponse<DisplayConfig> = post(PATH_ADVANCE, displayType)

    override suspend fun fetchDsrCounterList(): ApiResponse<DisplayConfig>? = readSaved(KEY_DISPLAY, displayType, true)

    override suspend fun saveDisplayConfig(response: ApiResponse<DisplayConfig>): Boolean = save(KEY_DISPLAY, response)

    override suspend fun fetchActiveList(): ApiResponse<ActionEvent> = post(PATH_ACTIVE, actionType)

    override suspend fun fetchActiveItems(): ApiResponse<ActionEvent>? = readSaved(KEY_ACTION, actionType, true)

    override suspend fun fetchActiveDetail(): ApiResponse<ActionEvent> = readSaved(KEY_ACTION, actionType, false)
        ?: ApiResponse.Companion.error(-1, "no saved events")

    override suspend fun saveActionEvent(response: ApiResponse<ActionEvent>): Boolean = save(KEY_ACTION, response)

    override suspend fun fetchNoticeList(): ApiResponse<RankConfig> = post(PATH_DSR_COUNTER, rankType)

    override suspend fun fetchNoticeDetail(): ApiResponse<RankConfig>? = readSaved(KEY_RANK, rankType, true)

    override suspend fun fetchNoticeItem(): ApiResponse<RankConfig> = readSaved(KEY_RANK, rankType, false)
        ?: ApiResponse.Companion.error(-1, "no saved rank")

    override suspend fun saveRankConfig(response: ApiResponse<RankConfig>): Boolean = save(KEY_RANK, response)

    override suspend fun uploadEvents(events: List<Any?>?): ApiResponse<Any> =
        post(PATH_EVENT_UP, object : TypeToken<ApiResponse<Any>>() {}.type, gson.toJson(events ?: emptyList<Any?>()))

    override fun getLastFetchTime(): Long = PreferenceUtils.getLong(KEY_LAST_FETCH, 0L)

    private fun <T> save(key: String, response: ApiResponse<T>): Boolean {
        if (response.isError) return false
        val now = System.currentTimeMillis()
        PreferenceUtils.putString(key, gson.toJson(response))
        PreferenceUtils.putLong(key + SAVED_AT, now)
        PreferenceUtils.putLong(KEY_LAST_FETCH, now)
        return true
    }

    private fun <T> readSaved(key: String, type: Type, freshOnly: Boolean): ApiResponse<T>? {
        val json = PreferenceUtils.getString(key, "")
        if (json.isNullOrEmpty()) return null
        if (freshOnly) {
            val savedAt = PreferenceUtils.getLong(key + SAVED_AT, 0L)
            if (System.currentTimeMillis() - savedAt > FRESH_MILLIS) return null
        }
        return try {
            gson.fromJson<ApiResponse<T>>(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    private suspend fun <T> post(path: String, type: Type, given: String? = null): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            val base = baseUrl
            if (base.isNullOrEmpty()) return@withContext ApiResponse.Companion.error<T>(-1, "no server set")
            try {
                val value = given ?: requestValue()
                val request = Request.Builder()
                    .url(base.trimEnd('/') + "/" + path.trimStart('/'))
                    .post(FormBody.Builder().add("value", value).build())
                    .build()
                client.newCall(request).execute().use { answer ->
                    val body = answer.body?.string()
                    if (!answer.isSuccessful || body.isNullOrEmpty()) {
                        ApiResponse.Companion.error<T>(answer.code, answer.message)
                    } else {
                        gson.fromJson<ApiResponse<T>>(body, type)
                            ?: ApiResponse.Companion.error<T>(-1, "empty answer")
                    }
                }
            } catch (e: Exception) {
                ApiResponse.Companion.error<T>(-1, e.toString())
            }
        }

    companion object {
        /** The config server's address; null: no server (every remote call fails). */
        @Volatile
        @JvmStatic
        var baseUrl: String? = null

        /** Gives the form field "value" of the config requests: the app's base and extra parameters, signed (ParamSigner). */
        @Volatile
        @JvmStatic
        var requestValue: () -> String = {
            ParamSigner.signAndEncode(false, (ParamSigner.buildBaseParams() + ParamSigner.buildExtraParams()).toMutableList())
        }

        val FRESH_MILLIS: Long = TimeUnit.HOURS.toMillis(1L)

        private const val PATH_APP_CONFIG = "appCfg/v39"
        private const val PATH_ADVANCE = "advanceCfg/V8"
        private const val PATH_DSR_COUNTER = "dsrCtr/v2"
        private const val PATH_EVENT_UP = "eventUp/v1"
        private const val PATH_ACTIVE = "atActive/V2"
        private const val PATH_VERSIONS = "getAppVersions/V2"

        private const val KEY_SDK = "remote_sdk_config"
        private const val KEY_DISPLAY = "remote_display_config"
        private const val KEY_ACTION = "remote_action_event"
        private const val KEY_RANK = "remote_rank_config"
        private const val KEY_LAST_FETCH = "remote_last_fetch"
        private const val SAVED_AT = "_saved_at"

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build()
        }
        private val sdkType: Type = object : TypeToken<ApiResponse<SdkConfig>>() {}.type
        private val displayType: Type = object : TypeToken<ApiResponse<DisplayConfig>>() {}.type
        private val actionType: Type = object : TypeToken<ApiResponse<ActionEvent>>() {}.type
        private val rankType: Type = object : TypeToken<ApiResponse<RankConfig>>() {}.type
    }
}
