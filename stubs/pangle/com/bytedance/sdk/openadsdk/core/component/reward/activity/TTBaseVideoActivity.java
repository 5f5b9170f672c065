// Stand-in for the Pangle SDK's own missing internals: the base activity of the SDK's rewarded and
// full-screen video screens, written from the reward helper that takes it (RewardTrackingHelper),
// with the members it calls. No such screen runs here: no video controller, no ad info provider,
// no extra event data, no report source.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

import android.app.Activity;

import org.json.JSONObject;

import java.util.Map;

public class TTBaseVideoActivity extends Activity {

    /** The screen's video as the event reports read it. */
    public interface VideoController {
        long getPlayProgress();

        int getPlayDuration();
    }

    /** The ad info that the screen adds to its events. */
    public interface AdInfoProvider {
        Object getAdInfo();

        void appendToJson(JSONObject json);

        void appendToMap(Map<String, Object> map);
    }

    public VideoController getVideoController() {
        return null;
    }

    public AdInfoProvider getAdInfoProvider() {
        return null;
    }

    public boolean isExtraDataEnabled() {
        return false;
    }

    public Map<String, Object> getReportSource() {
        return null;
    }

    // (SwipeVideoPage) the screen's end-card dialog steps and play state: no screen runs, nothing to do;
    // its event dispatcher sends nothing.
    public static class EventDispatcher {
        public void dispatch(String event, int code, String message) {
        }
    }

    private final EventDispatcher eventDispatcher = new EventDispatcher();

    public void prepareDialog() {
    }

    public void finishDialog() {
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public void updateState(boolean playing, boolean visible) {
    }

    // (reward end card controller core.v.vf.s.v) the screen's current page (none) and its close request from
    // the end card (no screen runs: nothing to do).
    public Object af() {
        return null;
    }

    public void ei(int source) {
    }
}
