/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.c.CommercialInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialInfoConverter).
 */
package com.kwad.sdk.commercial.c;

public class CommercialInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;

    /** Fills in the ad's ids from its template. */
    public CommercialInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        if (adTemplate != null) {
            posId = com.kwad.sdk.core.response.adinfo.AdTemplateUtils.getPosId(adTemplate);
            llsid = adTemplate.llsid;
            creativeId = com.kwad.sdk.core.response.adinfo.AdTemplateUtils.getTemplateId(adTemplate);
        }
        return this;
    }

    public CommercialInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public CommercialInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }
}
