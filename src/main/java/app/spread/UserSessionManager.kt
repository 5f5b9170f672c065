package app.spread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.state.AnalyticsTracker
import app.binding.state.AppBootstrap
import app.codec.strings.decodeString
import app.databinding.util.MetaDataReader
import app.http.log.LogManager
import app.spread.api.ApiProvider
import app.spread.ErrorReporter
import app.spread.api.model.SpreadResponse
import app.ui.base3.AppContextHolder
import com.natives.codec.strings.NativeStringDecoder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import core.json.holder.GsonHolder
import device.identity.DeviceImeiProvider
import errors.ApiException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户会话管理器
 *
 * 负责：
 * - 投放配置缓存
 * - 远程配置请求
 */
object UserSessionManager {

    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(decodeString(byteArrayOf(), 18))
    }
    val mmkv by mmkvLazy
    private val gsonLazy = lazy {
        GsonHolder.gson ?: Gson()
    }
    private val gson by gsonLazy
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /** 当前会话信息 */
    private val sessionLiveData = MutableLiveData<SpreadResponse?>()
    private val reservedKey = NativeStringDecoder.decode(byteArrayOf(), 255)

    /**
     * 从远程获取配置
     */
    private suspend fun fetchRemoteSession(): SpreadResponse? = withContext(Dispatchers.Default) {
        // Any exception makes this return null. Only an ApiException has its message passed to
        // ErrorReporter; all other exceptions are dropped without a report.
        try {
            val channel = MetaDataReader.getMetaDataOrDefault(
                AppContextHolder.application,
                NativeStringDecoder.decode(byteArrayOf(), 210),
                ""
            )

            var imei = DeviceImeiProvider.getImei()
            val oaid = AppBootstrap.getOaid()
            val brandName = AppBootstrap.brandName
            var model = brandName
            var deviceId = imei
            // When the IMEI is empty, the device id falls back to the brand name and imei takes
            // the OAID. Example: imei "", oaid "X", brand "B" gives deviceId "B" and model "X".
            if (imei.isEmpty()) {
                deviceId = brandName
                imei = oaid
            }
            // A non-empty OAID makes model the current imei, which may already be the OAID.
            // Example: imei "I", oaid "" keeps model "B" and deviceId "I".
            if (oaid.isNotEmpty()) {
                model = imei
            }

            val response = ApiProvider.getApi().requestSpread(
                clvMs = channel,
                tulip = decodeString(byteArrayOf(), 208),
                factor = model.uppercase(Locale.ROOT),
                proin = deviceId.uppercase(Locale.ROOT),
                place = oaid.let {
                    // An empty OAID is sent as null rather than as an empty string.
                    if (oaid.isEmpty()) null else
                        oaid.uppercase(Locale.ROOT)
                }
            )

            // Only these two result values trigger the analytics event and the cache write. Any
            // other response is still returned to the caller but not stored.
            if (response.info?.result == decodeString(byteArrayOf(), 69) ||
                response.info?.result == NativeStringDecoder.decode(byteArrayOf(), 52)
            ) {
                // The single event parameter takes one of two values, depending on a separate
                // comparison of the result.
                AnalyticsTracker.logEvent(
                    decodeString(byteArrayOf(), 177),
                    mapOf(
                        decodeString(byteArrayOf(), 241) to
                            (if (response.info?.result == NativeStringDecoder.decode(byteArrayOf(), 89))
                                decodeString(byteArrayOf(), 97)
                            else
                                NativeStringDecoder.decode(byteArrayOf(), 100))
                    )
                )
                // 仅缓存上述两种结果
                mmkv.putString(decodeString(byteArrayOf(), 223), gson.toJson(response))
            }
            return@withContext response
        } catch (e: Exception) {
            when (e) {
                is ApiException -> {
                    ErrorReporter.report(e.errorMessage)
                }
            }
        }
        return@withContext null
    }

    /**
     * 从缓存读取配置
     */
    private fun readCachedSession(): SpreadResponse? {
        // A missing or empty stored string means there is no cached session. Malformed JSON is
        // likewise treated as no cache instead of throwing.
        val cached = mmkv.getString(NativeStringDecoder.decode(byteArrayOf(), 240), "")
        if (cached.isNullOrEmpty()) return null
        return try {
            gson.fromJson(cached, SpreadResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 刷新会话
     */
    suspend fun refreshSession(): SpreadResponse? {
        // The cache takes priority, so the network request runs only when no cached session can be
        // read.
        val session = readCachedSession() ?: fetchRemoteSession()

        // LiveData.value may only be set on the main thread, hence the switch before publishing.
        // Null is published too, when both sources fail.
        withContext(Dispatchers.Main) {
            sessionLiveData.value = session
        }
        return session
    }

    /**
     * 获取日志记录器
     */
    fun getAccountInfo(): LogManager.TaggedLogger {
        // Despite its name, this only returns a logger under a fixed tag and reads no session
        // data.
        return LogManager.getLogger(NativeStringDecoder.decode(byteArrayOf(), 252))
    }


    /**
     * 恢复缓存会话
     */
    fun restoreCachedSession(): Boolean {
        // This returns at once whether a cached session exists. The LiveData update runs later, as
        // a coroutine on the Main scope.
        val session = readCachedSession() ?: return false
        scope.launch {
            sessionLiveData.value = session
        }
        return true
    }

    /**
     * Callers get a read-only view, so only this object can change the value.
     */
    fun getLiveData(): LiveData<SpreadResponse?> = sessionLiveData

    fun isGuestSession(session: SpreadResponse?): Boolean {
        // A null session or a null info block makes this false.
        return session?.info?.result == NativeStringDecoder.decode(byteArrayOf(), 125)
    }
}
