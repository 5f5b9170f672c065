/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.report.CommercialReportInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialReportParser).
 */
package com.kwad.sdk.commercial.report;

public class CommercialReportInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public int responseCode;
    public String requestId;
    public String requestUrl;
    public int requestType;

    /** The values that CommercialReporter sets (not part of the JSON). */
    public transient int category;
    public transient int viewType;
    public transient String message;
    public transient int extraValue;
    public transient int extraType;
    public transient String result;
    public transient String scene;
    public transient com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public static CommercialReportInfo create() {
        return new CommercialReportInfo();
    }

    public CommercialReportInfo setCategory(int category) {
        this.category = category;
        return this;
    }

    public CommercialReportInfo setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public CommercialReportInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommercialReportInfo setExtraValue(int extraValue) {
        this.extraValue = extraValue;
        return this;
    }

    public CommercialReportInfo setExtraType(int extraType) {
        this.extraType = extraType;
        return this;
    }

    public CommercialReportInfo setResult(String result) {
        this.result = result;
        return this;
    }

    public CommercialReportInfo setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public CommercialReportInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }
}
