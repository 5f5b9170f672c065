package app.network.api.coroutine

import app.analytics.event.ActionEvent
import app.analytics.event.DisplayConfig
import app.analytics.event.RankConfig
import app.analytics.event.SdkConfig
import app.net.model.ApiResponse
import app.net.model.RequestInfo

interface SuspendConfigApi {

    suspend fun fetchVersionList(): ApiResponse<List<RequestInfo>>

    suspend fun fetchConfig(): ApiResponse<SdkConfig>

    suspend fun saveDisplayConfig(response: ApiResponse<DisplayConfig>): Boolean

    suspend fun fetchNoticeList(): ApiResponse<RankConfig>

    fun getLastFetchTime(): Long

    suspend fun saveActionEvent(response: ApiResponse<ActionEvent>): Boolean

    suspend fun fetchAdvanceConfigList(): ApiResponse<DisplayConfig>

    suspend fun fetchDsrCounterList(): ApiResponse<DisplayConfig>?

    suspend fun fetchActiveList(): ApiResponse<ActionEvent>

    suspend fun fetchPayload(): ApiResponse<SdkConfig>

    suspend fun saveRankConfig(response: ApiResponse<RankConfig>): Boolean

    suspend fun fetchNoticeDetail(): ApiResponse<RankConfig>?

    suspend fun fetchActiveItems(): ApiResponse<ActionEvent>?

    suspend fun fetchNoticeItem(): ApiResponse<RankConfig>

    suspend fun fetchActiveDetail(): ApiResponse<ActionEvent>

    suspend fun saveSdkConfig(response: ApiResponse<SdkConfig>): Boolean

    // 上传事件
    suspend fun uploadEvents(events: List<Any?>?): ApiResponse<Any>

    suspend fun fetchBaseConfig(): ApiResponse<SdkConfig>?
}
