/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.report.AdLogStatusInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLogStatusSerializer).
 */
package com.kwad.sdk.core.adlog.report;

public class AdLogStatusInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int type;
    public int retryCount;
    public int errorCode;
    public String errorMsg;
    public int totalCount;
    public int failCount;
    public long duration;
    public boolean flag;

    /** The values that LogReporter sets on a queue report (not part of the JSON). */
    public transient int adType;
    public transient int sourceType;
    public transient String tag;
    public transient int maxQueueSize;
    public transient boolean filterEnabled;
    public transient com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public static AdLogStatusInfo create() {
        return new AdLogStatusInfo();
    }

    public AdLogStatusInfo setType(int type) {
        this.type = type;
        return this;
    }

    public AdLogStatusInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public AdLogStatusInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AdLogStatusInfo setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public AdLogStatusInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdLogStatusInfo setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public AdLogStatusInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AdLogStatusInfo setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
        return this;
    }

    public AdLogStatusInfo setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        return this;
    }

    public AdLogStatusInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }
}
