/*
 * Stands for the Kuaishou ad SDK's scene report info (com.kwad.sdk.commercial.scene.CommercialExtraInfo), an SDK
 * internal not in this tree: the scene path, ad slot, request id and error of a scene event.
 */
package com.kwad.sdk.commercial.scene;

public class CommercialExtraInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String scenePath;
    public long posId;
    public long llsid;
    public String errorDetail;
    public int errorCode;

    public static CommercialExtraInfo create() {
        return new CommercialExtraInfo();
    }

    public CommercialExtraInfo setScenePath(String scenePath) {
        this.scenePath = scenePath;
        return this;
    }

    public CommercialExtraInfo setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public CommercialExtraInfo setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }

    public CommercialExtraInfo setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    public CommercialExtraInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }
}
