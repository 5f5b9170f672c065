package app.network.api.coroutine;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.net.model.ApiResponse;
import app.net.model.RequestInfo;
import app.analytics.event.ActionEvent;
import app.analytics.event.DisplayConfig;
import app.analytics.event.RankConfig;
import app.analytics.event.SdkConfig;

public interface SuspendConfigApi {

    Object fetchVersionList(Continuation<? super ApiResponse<List<RequestInfo>>> continuation);

    Object fetchConfig(Continuation<? super ApiResponse<SdkConfig>> continuation);

    Object saveDisplayConfig(ApiResponse<DisplayConfig> response, Continuation<? super Boolean> continuation);

    Object fetchNoticeList(Continuation<? super ApiResponse<RankConfig>> continuation);

    long getLastFetchTime();

    Object saveActionEvent(ApiResponse<ActionEvent> response, Continuation<? super Boolean> continuation);

    Object fetchAdvanceConfigList(Continuation<? super ApiResponse<DisplayConfig>> continuation);

    Object fetchDsrCounterList(Continuation<? super ApiResponse<DisplayConfig>> continuation);

    Object fetchActiveList(Continuation<? super ApiResponse<ActionEvent>> continuation);

    Object fetchPayload(Continuation<? super ApiResponse<SdkConfig>> continuation);

    Object saveRankConfig(ApiResponse<RankConfig> response, Continuation<? super Boolean> continuation);

    Object fetchNoticeDetail(Continuation<? super ApiResponse<RankConfig>> continuation);

    Object fetchActiveItems(Continuation<? super ApiResponse<ActionEvent>> continuation);

    Object fetchNoticeItem(Continuation<? super ApiResponse<RankConfig>> continuation);

    Object fetchActiveDetail(Continuation<? super ApiResponse<ActionEvent>> continuation);

    Object saveSdkConfig(ApiResponse<SdkConfig> response, Continuation<? super Boolean> continuation);

    // 上传事件
    Object uploadEvents(List<Object> events, Continuation<? super ApiResponse<Object>> continuation);

    Object fetchBaseConfig(Continuation<? super ApiResponse<SdkConfig>> continuation);
}
