/*
 * Sends a single ad show event built from the click info, the model and screen metrics, plus extra
 * parameters gathered from the map passed to execute. Callers may first set the scene, play type,
 * video controller, event info and extra parameters. markClicked and markPending set state that
 * buildEventInfo copies into the event. execute reports at most once per instance through the sent
 * flag, skips while the video controller reports play state 1, builds the event info lazily if
 * none was supplied, and always returns 0.
 */
package com.bytedance.sdk.openadsdk.core.viewcheck.report;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.openadsdk.core.EventTracker;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.viewcheck.AdPluginHost;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.PlayableState;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.frequency2.FrequencyCap;
import com.bytedance.sdk.openadsdk.core.video.playback2.VideoPlaybackCallback;
import com.natives.codec.strings.oooo;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.ooOO0o00;

public class ClickEventTracker extends BaseReporter {
    private String scene;
    public Map<String, Object> extraParams;
    public AdConfig eventInfo;
    public String playType;
    private VideoPlaybackCallback videoController;
    /**
     * -1 means unset. markClicked sets it to 1, and buildEventInfo passes it on as the rank and
     * then resets it to -1.
     */
    private int pendingState = -1;
    /**
     * Stays -1 until markPending sets it to 1. It is passed as the orientation and is never reset.
     */
    private int mode = -1;
    /**
     * Once true, execute returns without reporting again.
     */
    private boolean sent = false;
    public boolean isVideoAd;

    public ClickEventTracker() {
    }

    /**
     * 将距上次记录时间的间隔加入额外参数
     */
    private void reportPlayDuration() {
        IntPrefStore prefStore = EventTracker.getPrefStore();
        long time = prefStore.getLong(ooOO0o00.ooOO0o00(new byte[]{}, 59), 0L);
        // A stored value of 0 means no start time was recorded, so any stale duration entry is
        // dropped instead of adding a new one.
        if(time == 0){
            if(extraParams != null)
                extraParams.remove(ooOO0o00.ooOO0o00(new byte[]{}, 186));
            return;
        }
        // Elapsed milliseconds since the stored time; for example, stored 1000 and now 4000 gives
        // 3000.
        time = System.currentTimeMillis() - time;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ooOO0o00.ooOO0o00(new byte[]{}, 207), time);
        addExtraParams(hashMap);
        prefStore.getLong(ooOO0o00.ooOO0o00(new byte[]{}, 28), 0L);
    }

    public Map<String, Object> getExtraParams() {
        return this.extraParams;
    }

    public String getScene() {
        return this.scene;
    }

    public AdConfig buildEventInfo() {
        int i;
        // Consumes the clicked state, so a later build reports -1 again unless markClicked is
        // called again.
        if (this.pendingState != -1) {
            i = this.pendingState;
            this.pendingState = -1;
        } else {
            i = -1;
        } 
        // The density, dpi and scaled density go into the slots named sizePercent, duration and
        // angle. adSlotType is 1 when the global config is enabled and 2 otherwise.
        float cachedDensity = ScreenUtils2.getCachedDensity(this.context);
        int densityDpi = ScreenUtils2.getDensityDpi(this.context);
        float scaledDensity = ScreenUtils2.getScaledDensity(this.context);
        View videoView = this.clickInfo.getVideoView();
        View endCardView = this.clickInfo.getEndCardView();
        return new AdConfig.Builder().setWidthScale(this.clickInfo.getWidthScale()).setLandingUrl(this.clickInfo.getLandingUrl()).setClickX(this.clickInfo.getClickX()).setPackageName(this.clickInfo.getPackageName()).setDescription(this.clickInfo.getDescription()).setHasWatermark(this.clickInfo.hasWatermark()).setVideoSize(ScreenUtils2.getVisibleLocationOnScreen(videoView)).setEndCardSize(ScreenUtils2.getVisibleLocationOnScreen(endCardView)).setImageSize(ScreenUtils2.getViewSize(videoView)).setCardSize(ScreenUtils2.getViewSize(endCardView)).setDownloadType(this.clickInfo.getDownloadType()).setSourceType(this.clickInfo.getSourceType()).setLayoutType(this.clickInfo.getLayoutType()).setSubResources(this.clickInfo.getSubResources()).setAdSlotType(GlobalConfig.getInstance().isEnabled() ? 1 : 2).setTitle(this.scene).setSizePercent(cachedDensity).setDuration(densityDpi).setAngle(scaledDensity).setRank(i).setOrientation(this.mode).setShowType(this.clickInfo.getShowType()).setHeightScale(this.clickInfo.getHeightScale()).setTimeStamp(this.clickInfo.getTimeStamp()).build();
    }

    public void setVideoAd(boolean z) {
        this.isVideoAd = z;
    }

    public void setSent(boolean z) {
        this.sent = z;
    }

    public void markPending() {
        this.mode = 1;
    }

    public void setPlayType(String str) {
        this.playType = str;
    }

    public void setScene(String str) {
        this.scene = str;
    }

    public void markClicked() {
        this.pendingState = 1;
    }

    public void setEventInfo(AdConfig adConfig) {
        this.eventInfo = adConfig;
    }

    public ClickEventTracker(AdModel2 adModel2, Context context2) {
        this.instance = adModel2;
        this.context = context2;
        this.extraParams = new HashMap();
    }

    @Override
    public int execute(Map<String, Object> map, AdPluginHost adPluginHost) {
        if (this.sent) {
            return 0;
        }
        // Nothing is sent while play state is 1. Because sent stays false, a later call can still
        // report.
        if (this.videoController != null && this.videoController.getPlayState() == 1) {
            return 0;
        }
        if(this.clickInfo == null){
            clickInfo = new RewardEvent();
        }
        if (oooo.ooOO0o00(new byte[]{}, 44).equals(this.playType) || oooo.ooOO0o00(new byte[]{}, 168).equals(this.playType) || ooOO0o00.ooOO0o00(new byte[]{}, 181).equals(this.playType)) {
            // For these three play types an unset state of -1 becomes 0 while 1 is kept. This runs
            // before the lazy build below, so a freshly built event reads rank 0 rather than -1.
            this.pendingState = this.pendingState == 1 ? 1 : 0;
        }
        Object obj = map.get(oooo.ooOO0o00(new byte[]{}, 44));
        // A missing or non-Boolean value counts as false.
        boolean booleanValue = obj instanceof Boolean ? (Boolean) obj : false;
        // Event info given through setEventInfo is used as is, which leaves pendingState
        // unconsumed.
        if (this.eventInfo == null) {
            this.eventInfo = buildEventInfo();
        }
        Object obj1 = map.get(ooOO0o00.ooOO0o00(new byte[]{}, 88));
        if(obj1 instanceof Boolean && (Boolean) obj1)
            reportPlayDuration();
        // Only the presence of the key matters here, not its value.
        if (map.containsKey(oooo.ooOO0o00(new byte[]{}, 34))) {
            this.extraParams.put(oooo.ooOO0o00(new byte[]{}, 247), ooOO0o00.ooOO0o00(new byte[]{}, 130));
        }
        // Playable info is added only when its status is ok, the frequency cap for the model's
        // extra version is not reached, and the info exists.
        if (PlayableState.isStatusOk(this.instance) && !FrequencyCap.isCapReached(String.valueOf(AdRouteUtils.getExtraVersion(this.instance))) && this.instance.getPlayableInfo() != null) {
            this.extraParams.put(oooo.ooOO0o00(new byte[]{}, 195), this.instance.getPlayableInfo().getValue());
        }
        Object obj2 = map.get(ooOO0o00.ooOO0o00(new byte[]{}, 84));
        // Only Integer values are copied, under a different key; any other value is ignored.
        if (obj2 != null && (obj2 instanceof Integer)) {
            this.extraParams.put(ooOO0o00.ooOO0o00(new byte[]{}, 209), obj2);
        }
        obj2 = map.get(ooOO0o00.ooOO0o00(new byte[]{}, 169));
        if (obj2 != null && (obj2 instanceof Integer)) {
            this.extraParams.put(oooo.ooOO0o00(new byte[]{}, 228), obj2);
        }
        // The flag is set before the report call, so an exception thrown by that call still blocks
        // a second report.
        setSent(true);
        // 1 for a user-triggered click, 2 otherwise.
        int triggerMode = !clickInfo.isUserTriggered() ? 2 : 1;
        AdEventReporter.reportAdShow(ooOO0o00.ooOO0o00(new byte[]{}, 146), this.instance, this.eventInfo, this.playType, booleanValue, this.extraParams, triggerMode, this.isVideoAd);
        return 0;
    }

    public void addExtraParams(Map<String, Object> map) {
        // With no map yet, the caller's map itself is adopted, so later additions also change that
        // map.
        if (this.extraParams == null) {
            this.extraParams = map;
        } else {
            this.extraParams.putAll(map);
        }
    }

    public void setVideoController(VideoPlaybackCallback videoPlaybackCallback) {
        this.videoController = videoPlaybackCallback;
    }
}
