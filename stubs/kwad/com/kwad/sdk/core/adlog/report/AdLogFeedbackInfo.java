/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.adlog.report.AdLogFeedbackInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLogFeedbackSerializer).
 */
package com.kwad.sdk.core.adlog.report;

public class AdLogFeedbackInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String message;
    public int type;
    public int mode;
    public int retryCount;

    /** The values that TemplateReporter sets (not part of the JSON). */
    public transient int category;
    public transient String errorMsg;
    public transient int errorCode;
    public transient String detailMsg;
    public transient int channel;
    public transient com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public static AdLogFeedbackInfo create() {
        return new AdLogFeedbackInfo();
    }

    public AdLogFeedbackInfo setType(int type) {
        this.type = type;
        return this;
    }

    public AdLogFeedbackInfo setCategory(int category) {
        this.category = category;
        return this;
    }

    public AdLogFeedbackInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public AdLogFeedbackInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public AdLogFeedbackInfo setDetailMsg(String detailMsg) {
        this.detailMsg = detailMsg;
        return this;
    }

    public AdLogFeedbackInfo setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public AdLogFeedbackInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdLogFeedbackInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }
}
