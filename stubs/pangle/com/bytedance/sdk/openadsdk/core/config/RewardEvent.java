// Stand-in for the Pangle SDK's own missing internals: the info of one click on an ad as the click
// checks read it (written from its callers): whether a user's touch made it, and the ids of the
// views whose clicks count as the ad's.
package com.bytedance.sdk.openadsdk.core.config;

import java.util.ArrayList;
import java.util.List;

public class RewardEvent {
    private boolean userTriggered;
    private final List<Integer> whitelistViewIds = new ArrayList<>();

    public boolean isUserTriggered() {
        return userTriggered;
    }

    public void setUserTriggered(boolean userTriggered) {
        this.userTriggered = userTriggered;
    }

    public List<Integer> getWhitelistViewIds() {
        return whitelistViewIds;
    }

    // the click's place and the ad's views and material as the click tracker reads them
    // (written from core/viewcheck/report/ClickEventTracker); a click made here carries none
    private android.view.View videoView;
    private android.view.View endCardView;
    private float widthScale;
    private float heightScale;
    private float clickX;
    private long timeStamp;
    private String landingUrl;
    private String packageName;
    private String description;
    private boolean watermark;
    private int downloadType;
    private int sourceType;
    private int layoutType;
    private int showType;
    private android.util.SparseArray<com.bytedance.sdk.openadsdk.core.event.EventDispatcher.SlotRule> subResources;

    public android.view.View getVideoView() { return videoView; }
    public android.view.View getEndCardView() { return endCardView; }
    public float getWidthScale() { return widthScale; }
    public float getHeightScale() { return heightScale; }
    public float getClickX() { return clickX; }
    public long getTimeStamp() { return timeStamp; }
    public String getLandingUrl() { return landingUrl; }
    public String getPackageName() { return packageName; }
    public String getDescription() { return description; }
    public boolean hasWatermark() { return watermark; }
    public int getDownloadType() { return downloadType; }
    public int getSourceType() { return sourceType; }
    public int getLayoutType() { return layoutType; }
    public int getShowType() { return showType; }
    public android.util.SparseArray<com.bytedance.sdk.openadsdk.core.event.EventDispatcher.SlotRule> getSubResources() { return subResources; }

    // the end card's types and the watermark under the reward tracker's names
    // (RewardTrackingHelper); a click made here carries none
    private int endDownloadType;
    private int endSourceType;
    private int endLayoutType;

    public int getEndDownloadType() { return endDownloadType; }
    public int getEndSourceType() { return endSourceType; }
    public int getEndLayoutType() { return endLayoutType; }
    public boolean getWatermark() { return watermark; }

    // (CountdownController) a click the reward screen makes itself is marked valid
    private boolean valid;

    public void setValid(boolean valid) { this.valid = valid; }
}
