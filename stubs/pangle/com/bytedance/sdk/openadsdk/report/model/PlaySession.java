// Stand-in for the Pangle SDK's own missing internals: one tracked play of a video (written from
// VideoEventReporter, which opens it when a play starts and reads it back on each later event):
// when it started, its id, its start state, the play request and the ad. Progress is what a
// video controller reports at each event.
package com.bytedance.sdk.openadsdk.report.model;

import com.bykv.vk.openvk.component.video.api.model.VideoPlayback;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.json.JSONArray;

public class PlaySession {
    private final long startTime;
    private final String sessionId;
    private final int state;
    private final VideoPlayback playback;
    private final AdModel2 adModel;

    public PlaySession(long startTime, String sessionId, int state, VideoPlayback playback, AdModel2 adModel) {
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.state = state;
        this.playback = playback;
        this.adModel = adModel;
    }

    public long getStartTime() { return startTime; }
    public String getSessionId() { return sessionId; }
    public int getState() { return state; }
    public VideoPlayback getPlayback() { return playback; }
    public AdModel2 getAdModel() { return adModel; }

    /** A video controller's report at one event of the play. */
    public interface Progress {
        long time();
        long duration();
        long startTime();
        int count();
        int position();
        int flag();
        int index();
        int hitCount();
        int extraCount();
        int viewCount();
        long viewTime();
        int clickCount();
        JSONArray list();
        boolean isPending();
        boolean isRetry();
        boolean isSuccess();
    }
}
