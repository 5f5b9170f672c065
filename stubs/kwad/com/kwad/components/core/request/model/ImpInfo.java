/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.request.model.ImpInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ImpInfoJsonParser).
 */
package com.kwad.components.core.request.model;

public class ImpInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
    /** The scene the placement was made from (not part of the JSON). */
    public transient com.kwad.sdk.internal.api.SceneImpl adScene;

    public ImpInfo() {
    }

    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl scene) {
        adScene = scene;
        if (scene != null) {
            posId = scene.posId;
            entryScene = scene.entryScene;
            adNum = scene.adNum;
            action = scene.action;
            width = scene.width;
            height = scene.height;
            adStyle = scene.adStyle;
            urlPackage = scene.urlPackage;
            promoteId = scene.promoteId;
            comment = scene.comment;
            backUrl = scene.backUrl;
            userCommRateBuying = scene.userCommRateBuying;
            userCommRateSharing = scene.userCommRateSharing;
            screenOrientation = scene.screenOrientation;
        }
    }
}
