/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.internal.api.SceneImpl (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (SceneJsonParser2).
 */
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.core.response.json.BaseJsonModel implements Cloneable {
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    /** The SDK's scene for the app's KsScene (placement id, count, size, orientation). */
    public static SceneImpl covert(com.kwad.sdk.api.KsScene ksScene) {
        SceneImpl scene = new SceneImpl();
        if (ksScene != null) {
            scene.posId = ksScene.getPosId();
            scene.adNum = ksScene.getAdNum();
            scene.width = ksScene.getWidth();
            scene.height = ksScene.getHeight();
            scene.screenOrientation = ksScene.getScreenOrientation();
        }
        return scene;
    }

    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }
    public void setAdNum(int adNum) { this.adNum = adNum; }
    public int getAdStyle() { return adStyle; }
    public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
}
