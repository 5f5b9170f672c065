/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.info.CommercialInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialInfoParser).
 */
package com.kwad.sdk.commercial.info;

public class CommercialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String label;
    public String detail;
    public String category;
    public String extra;

    public transient com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public static CommercialInfo create() {
        return new CommercialInfo();
    }

    /** The detail report's four texts, in the model's four fields. */
    public CommercialInfo setEventInfo(String eventInfo) {
        this.label = eventInfo;
        return this;
    }

    public CommercialInfo setErrorInfo(String errorInfo) {
        this.detail = errorInfo;
        return this;
    }

    public CommercialInfo setBusinessData(String businessData) {
        this.category = businessData;
        return this;
    }

    public CommercialInfo setAdExt(String adExt) {
        this.extra = adExt;
        return this;
    }

    public CommercialInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }
}
