/*
 * Retrofit endpoints for app configuration, event upload and version lookup. Each one POSTs a
 * single form field named "value" and returns a Deferred holding an ApiResponse around its typed
 * payload.
 */
package app.network.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import app.net.model.ApiResponse;
import app.net.model.RequestInfo;
import app.analytics.event.ActionEvent;
import app.analytics.event.DisplayConfig;
import app.analytics.event.RankConfig;
import app.analytics.event.SdkConfig;

import retrofit2.http.Field;
import retrofit2.http.POST;

public interface ConfigApi {

    /** 请求基础配置信息 */
    @POST("appCfg/v39")
    Deferred<ApiResponse<SdkConfig>> fetchAppConfig(@Field("value") String value);

    /** 请求高级配置信息 */
    @POST("advanceCfg/V8")
    Deferred<ApiResponse<DisplayConfig>> fetchAdvanceConfig(@Field("value") String value);

    /**
     * Returns a RankConfig payload.
     */
    @POST("dsrCtr/v2")
    Deferred<ApiResponse<RankConfig>> fetchDsrCounter(@Field("value") String value);

    /** 上传事件 */
    @POST("eventUp/v1")
    Deferred<ApiResponse<Object>> uploadEvent(@Field("value") String value);

    /**
     * The leading slash makes Retrofit resolve this path against the host root rather than after
     * the base URL's path.
     */
    @POST("/atActive/V2")
    Deferred<ApiResponse<ActionEvent>> fetchActiveInfo(@Field("value") String value);

    /** 请求应用版本列表 */
    @POST("getAppVersions/V2")
    Deferred<ApiResponse<List<RequestInfo>>> fetchAppVersions(@Field("value") String value);
}
