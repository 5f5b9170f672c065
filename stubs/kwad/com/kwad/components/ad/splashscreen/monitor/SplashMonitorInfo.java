/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (SplashMonitorInfoConverter).
 */
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitorInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int type;
    public String preloadId;
    public int checkStatus;
    public long loadDataTime;
    public long beforeLoadDataTime;
    public long checkDataTime;
    public long loadAndCheckDataTime;
    public long costTime;
    public java.util.List<String> ids;
    public int count;
    public long cacheValidTime;
    public long size;
    public String url;
    public long creativeId;
    public int materialType;
    public int totalCount;
    public java.util.List<String> creativeIds;
    public java.util.List<String> preloadIds;
    public java.util.List<Integer> materialTypes;
    public int updateType;
    public int clearCount;
    public int clearImageCount;
    public int clearVideoCount;
    public int requestType;
    public int loadType;
    public long posId;
    public int viewSource;
    public java.util.List<Integer> elementTypes;
    public String interactiveStyle;
    public String interactivityDefaultStyle;
    public long showEndTime;
    public boolean isRotateComposeTimeout;
    public long tkDefaultTimeout;
    public int soSource;
    public long soLoadTime;
    public int offlineSource;
    public long offlineLoadTime;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long nativeLoadTime;
    public boolean isWebTimeout;
    public long webLoadTime;
    public String templateId;
    public int templateVersionCode;
    public long tkTotalTime;
    public int actionType;
    public int callbackType;
    public long tkRenderType;
    public long loadProcessType;
    public boolean rootVisible;
    public boolean parentVisible;
    public long addLoadTime;
    public int buriedPointOptimizeType;
    public long visibleCheckDelayTime;
    public long requestLoadTime;
    public int showType;
    public long showDurationMs;
    public boolean hasUnbind;
}
