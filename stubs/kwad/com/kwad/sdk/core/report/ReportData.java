/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.report.ReportData (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ReportCountJsonParser, ReportJsonConverter).
 */
package com.kwad.sdk.core.report;

public class ReportData extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long timestamp;
    public String sessionId;
    public long sequenceNumber;
    public long listId;
    public long actionType;
    public String payload;
    public long llsid;
    public org.json.JSONObject extraData;
    public org.json.JSONObject impressionExtra;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long mediaDuration;
    public long playedDuration;
    public long effectivePlayDuration;
    public long blockCount;
    public long blockDuration;
    public long intervalDuration;
    public long totalIntervalDuration;
    public long loadStartTime;
    public long loadEndTime;
    public int contentSourceType;
    public int itemType;
    public String entryPageSource;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public com.kwad.sdk.core.scene.URLPackage referUrlPackage;
    public long referPhotoId;
    public String customKey;
    public org.json.JSONArray installedApps;
    public org.json.JSONArray uninstalledApps;
    public com.kwad.sdk.core.report.ReportData.ReportAttachment attachment;
    public int playerType;
    public int playScene;
    public int networkState;
    public int adStyle;
    public int resultState;
    public String failUrl;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String templateId;
    public org.json.JSONObject appExtra;
    public org.json.JSONArray extraList;
    public long downloadDuration;
    public int pageType;
    public int downloadState;
    public int installState;
    public int clickType;
    public org.json.JSONArray eventList;
    public boolean autoPlay;
    public String pageName;
    public int viewStatus;
    public long clickTime;
    public long showTime;
    public int renderType;
    public String targetUrl;
    public long startTime;
    public long endTime;
    public long costTime;
    public long requestTime;
    public String requestUrl;
    public String packageName;
    public long totalBytes;
    public long downloadedBytes;
    public int downloadType;
    public org.json.JSONArray urlList;
    public long fileSize;
    public org.json.JSONArray taskList;
    public String hostName;
    public String apiName;
    public String moduleName;
    public String componentName;
    public String componentVersion;
    public int componentVersionCode;
    public String scriptName;
    public String scriptVersion;
    public String trace;
    public int loadState;
    public int loadType;
    public String sdkVersion;
    public String appVersion;
    public String appName;
    public int sdkType;
    public long loadCostTime;
    public long renderCostTime;
    public long totalCostTime;
    public String deviceModel;
    public String osVersion;

    // Set by the SDK's reporter (components.core.report.AdReporter) on the events it makes.
    public int status;
    public int width;
    public int height;
    public String materialUrl;
    public long duration;
    public long adTimestamp;
    public long elapsedTime;
    public String customValue;
    public org.json.JSONArray collectedInfo;
    public int statusCode;
    public int traceStatus;
    public int sdkVersionCode;
    public String statusText;
    public org.json.JSONArray dataArray;
    public org.json.JSONObject dataObject;
    public long blockStartTime;
    public int blockIndex;
    public boolean success;
    public org.json.JSONArray idArray;
    public String resultMessage;
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public long clickX;
    public int clickY;
    public String proxyInfo;
    public String proxyResult;
    public String proxyDetail;
    public String proxyExtra;
    public org.json.JSONArray collectResult;
    public org.json.JSONArray collectExtraResult;
    public transient com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public ReportData() {
    }

    /** An event of this action type. */
    public ReportData(long actionType) {
        this.actionType = actionType;
        this.timestamp = System.currentTimeMillis();
    }

    /** An event of this action type about an ad: its placement and request id go with it. */
    public ReportData(long actionType, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this(actionType);
        this.adTemplate = adTemplate;
        if (adTemplate != null) {
            this.posId = adTemplate.posId;
            this.llsid = adTemplate.llsid;
        }
    }

    public ReportData(long actionType, com.kwad.sdk.core.response.model.AdTemplate adTemplate, String errorMsg) {
        this(actionType, adTemplate);
        this.errorMsg = errorMsg;
    }

    /** Fills what every ad event carries (placement and request id of its ad). */
    public void fillCommonInfo() {
        if (adTemplate != null) {
            posId = adTemplate.posId;
            llsid = adTemplate.llsid;
        }
    }

    public static class ReportAttachment extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int count;
        public int totalCount;
    }
}
