package app.network.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import app.net.model.ApiResponse;
import app.net.model.RequestInfo;
import app.analytics.event.ActionEvent;
import app.analytics.event.DisplayConfig;
import app.analytics.event.RankConfig;
import app.analytics.event.SdkConfig;

import oo0oOoOo.oOO0O00o.o0000o_2;
import oo0oOoOo.oOO0O00o.o0OO0o0;

public interface ConfigApi {

    /** 请求基础配置信息 */
    @o0000o_2("appCfg/v39")
    Deferred<ApiResponse<SdkConfig>> fetchAppConfig(@o0OO0o0("value") String value);

    /** 请求高级配置信息 */
    @o0000o_2("advanceCfg/V8")
    Deferred<ApiResponse<DisplayConfig>> fetchAdvanceConfig(@o0OO0o0("value") String value);

    @o0000o_2("dsrCtr/v2")
    Deferred<ApiResponse<RankConfig>> fetchDsrCounter(@o0OO0o0("value") String value);

    /** 上传事件 */
    @o0000o_2("eventUp/v1")
    Deferred<ApiResponse<Object>> uploadEvent(@o0OO0o0("value") String value);

    @o0000o_2("/atActive/V2")
    Deferred<ApiResponse<ActionEvent>> fetchActiveInfo(@o0OO0o0("value") String value);

    /** 请求应用版本列表 */
    @o0000o_2("getAppVersions/V2")
    Deferred<ApiResponse<List<RequestInfo>>> fetchAppVersions(@o0OO0o0("value") String value);
}
