// Stand-in for the Pangle SDK's own missing internals: the base of the reward/full-screen video screen's
// page controllers (core.component.reward.playback.*), written from the subclass in the build
// (SwipeVideoPage), with the members it overrides and reads. No screen runs here: each hook does nothing,
// no page is shown, swiped, played or skippable, no end card opens.
package com.bytedance.sdk.openadsdk.core.component.reward.playback;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogMode;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawVideoItem;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayoutBase;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONObject;

import java.util.Map;

public class RewardBaseController {
    /** The page's play state flags. */
    public static class PlaybackState {
        private boolean playing;
        private boolean paused;
        private boolean completed;

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }
    }

    public TTBaseVideoActivity instance;
    public AdModel2 context;
    public String rewardTag;
    public RewardLayoutBase apiFunction;
    public DrawVideoItem.Listener listener;
    public float widthScale;
    public float heightScale;
    public PlaybackState playbackState = new PlaybackState();

    public RewardBaseController(TTBaseVideoActivity instance, AdModel2 context) {
        this.instance = instance;
        this.context = context;
    }

    public void buildSwipeItems() {
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onStart() {
    }

    public void onDestroy() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onFocusChanged(boolean focused) {
    }

    public View createContainerView() {
        return null;
    }

    public void onVisible() {
    }

    public boolean isFullScreen() {
        return false;
    }

    public RewardLayoutBase createSwipeLayout(boolean forVideo) {
        return null;
    }

    public boolean isAutoPlay() {
        return false;
    }

    public int getSwipeCount() {
        return 0;
    }

    public int getPageOffset() {
        return 0;
    }

    public int getRemainingCount(boolean isVideo) {
        return 0;
    }

    public boolean isPlayable() {
        return false;
    }

    public int getMaxSwipeCount() {
        return 0;
    }

    public void onReplay() {
    }

    public void onShow() {
    }

    public void resetPlayState() {
    }

    public void putVideoDuration(Map<String, Object> map) {
    }

    public DialogMode.DialogResult createEndCard(RewardExtraCallback callback) {
        return new DialogMode.DialogResult(false, 0, "");
    }

    /** The end card dialog's style: 0, the default. */
    public int getDialogStyle() {
        return 0;
    }

    public void putVideoDurationInfo(Map<String, Object> map) {
    }

    public void fillJsonInfo(JSONObject json) {
    }

    public void bindView(View view) {
    }
}
