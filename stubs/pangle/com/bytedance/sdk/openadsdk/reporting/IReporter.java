// Stand-in for the Pangle SDK's own missing internals: the event log of one rendered ad page (its
// load, show, play, click and end events), written from its implementer core.report.EventReporter.
package com.bytedance.sdk.openadsdk.reporting;

import org.json.JSONObject;

public interface IReporter {
    void markShown();

    void reportClick();

    void reportPause();

    void flushEvents();

    void reportAction(String str);

    void reportFinish();

    void reportRender();

    void reportScene(String str);

    void reportPlayComplete();

    void reportVideoStart();

    void reportVideoEnd();

    void reportCreate();

    void reportFail(String str);

    void markClosed(boolean closed);

    void reportPlayError(String str);

    void reportUrl(String str);

    void reportTitle(String str);

    void reportEndWithCode(int code, String str);

    void mergeExtras(JSONObject jSONObject);

    void reportWithCode(int code, String str);

    void reportInfo();

    void reportWithData(JSONObject jSONObject);

    void reportSource(int source, String message);

    void reportDuration(String groupId, long beginTs, long endTs, int count);

    void reportTimeSpan(String groupId, long beginTs, long endTs, int count);

    void reportNote(String message);

    void reportStats(boolean success);

    void reportPartial(boolean success, int req);

    void setStatus(int generation, int stageStatus, String message);

    void reportJson(JSONObject jSONObject);

    void reportIntValue(int value);
}
