/*
 * Stands for the Kuaishou ad SDK's ad request scene (com.kwad.sdk.api.KsScene), public API:
 * the placement id and the request's options, made with KsScene.Builder.
 */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private long posId;
    private int adNum = 1;
    private int width;
    private int height;
    private int screenOrientation;
    private Map<String, String> rewardCallbackExtraData;

    protected KsScene() {
    }

    public long getPosId() { return posId; }
    public void setPosId(long posId) { this.posId = posId; }
    public int getAdNum() { return adNum; }
    public void setAdNum(int adNum) { this.adNum = adNum; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getScreenOrientation() { return screenOrientation; }
    public void setScreenOrientation(int screenOrientation) { this.screenOrientation = screenOrientation; }
    public Map<String, String> getRewardCallbackExtraData() { return rewardCallbackExtraData; }
    public void setRewardCallbackExtraData(Map<String, String> data) { this.rewardCallbackExtraData = data; }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) { scene.posId = posId; }
        public Builder adNum(int adNum) { scene.adNum = adNum; return this; }
        public Builder width(int width) { scene.width = width; return this; }
        public Builder height(int height) { scene.height = height; return this; }
        public Builder screenOrientation(int orientation) { scene.screenOrientation = orientation; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { scene.rewardCallbackExtraData = data; return this; }
        public KsScene build() { return scene; }
    }
}
