/*
 * Drives the countdown, skip, progress and timer widgets from a repeating message on the main
 * looper. The constructor parses a config JSON into durations, a skip threshold and a flag that
 * picks between two time sources. setComponents, setTimes and setSkipTimes supply the widgets and
 * the current values, and start posts the first message. handleMessage then requeues itself every
 * 200 ms and refreshes the widgets, until release clears the queue.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.countdown;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.ThreadHandle;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.ProgressComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.TimerComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipComponent;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class CountdownController implements ThreadHandle.Callback2 {

    private static final int MSG_UPDATE_COUNTDOWN = 100;

    public final ThreadHandle handler;
    private int totalDuration;
    private int defaultDuration;
    private int skipThreshold;
    private boolean countdownEnabled;
    private BaseWidget countdownComponent;
    private BaseWidget skipCallback;
    private BaseWidget progressComponent;
    private BaseWidget timerComponent;
    private BaseWidget skipComponent;
    private int currentTime;
    private int elapsedTime;
    private int offset;
    private int duration;
    private int skipStartTime;
    private int skipTotalTime;

    private ViewTreeBuilder eventDispatcher;
    private BaseWidget eventTarget;

    /**
     * The handler is created before the null check, so start and release still work when root is
     * null. In that case all durations stay 0 and countdownEnabled stays false.
     */
    public CountdownController(JSONObject root) {
        handler = new ThreadHandle(Looper.getMainLooper(), this);
        if (root == null) {
            return;
        }
        JSONObject timeJson = root.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 134));
        JSONObject skipJson = root.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 129));
        String extra = root.optString(NativeStringDecoder.decodeString(new byte[]{}, 225), "");
        if (timeJson != null) {
            JSONObject dur = timeJson.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 142));
            if (dur != null) {
                defaultDuration = dur.optInt(StringDecodeKt.decodeString(new byte[]{}, 233));
            }
            int switchAdCountdown = timeJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 200), 0);
            int total = timeJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 165), 0);
            // totalDuration is taken only when the flag equals exactly 1. Otherwise total is
            // discarded and updateCountdown falls back to defaultDuration.
            if (switchAdCountdown == 1) {
                totalDuration = total;
                countdownEnabled = true;
            }
        }
        if (skipJson != null) {
            // Which key supplies the skip threshold depends on whether the type field equals 8. A
            // missing value gives 0, which makes skipping allowed from the first tick.
            if (skipJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 84), 0) == 8) {
                skipThreshold = skipJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 41), 0);
            } else {
                skipThreshold = skipJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 112), 0);
            }
        }
        // A true flag in the extra JSON turns countdown mode off even after the time block enabled
        // it. Malformed JSON is ignored and leaves the earlier setting in place.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject extraJson = new JSONObject(extra);
                if (extraJson.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 79), false)) {
                    countdownEnabled = false;
                }
            } catch (JSONException ignored) {
            }
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }

    public void setEventListeners(ViewTreeBuilder dispatcher, BaseWidget target) {
        this.eventDispatcher = dispatcher;
        this.eventTarget = target;
    }

    public void setComponents(BaseWidget countdown, BaseWidget skip, BaseWidget progress, BaseWidget timer, BaseWidget skipComp) {
        this.countdownComponent = countdown;
        this.skipCallback = skip;
        this.progressComponent = progress;
        this.timerComponent = timer;
        this.skipComponent = skipComp;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_UPDATE_COUNTDOWN) {
            // The next tick is queued before the widgets are refreshed, so the loop keeps running
            // every 200 ms, even after remaining reaches 0, until release removes it.
            handler.sendEmptyMessageDelayed(MSG_UPDATE_COUNTDOWN, 200);
            updateCountdown();
        }
    }

    private void updateCountdown() {
        // For example, with countdownEnabled set, totalDuration 5000, elapsedTime 1200 and offset
        // 300, ms is 1500 and remaining is 3500. With a skipThreshold of 2000, canSkip is false.
        int total = countdownEnabled ? totalDuration : defaultDuration;
        int elapsed = countdownEnabled ? elapsedTime : currentTime;
        if (eventDispatcher != null && eventTarget != null) {
            eventDispatcher.dispatchEvent(eventTarget, StringDecodeKt.decodeString(new byte[]{}, 138), Integer.valueOf(elapsed));
        }
        int ms = elapsed + offset;
        // The clamp keeps an overrun from going negative: an elapsed-plus-offset of 6000 against a
        // total of 5000 gives 0.
        int remaining = Math.max(0, total - ms);
        // skipping is allowed once the threshold is reached or nothing remains
        boolean canSkip = ms >= skipThreshold || remaining == 0;
        if (countdownComponent instanceof CountdownComponent) {
            countdownComponent.setVisibilityValue(0);
            ((CountdownComponent) countdownComponent).updateCountdown(remaining, ms, duration);
        }
        // The instanceof checks skip any widget that is null or of another type, so missing
        // components are tolerated.
        if (skipCallback instanceof SkipCallback) {
            ((SkipCallback) skipCallback).setSkippable(canSkip);
        }
        if (progressComponent instanceof ProgressComponent) {
            ((ProgressComponent) progressComponent).updateProgress(total, ms, remaining, canSkip);
        }
        if (timerComponent instanceof TimerComponent) {
            ((TimerComponent) timerComponent).updateTime(remaining, ms, duration);
        }
        if (progressComponent instanceof ProgressComponent) {
            ((ProgressComponent) progressComponent).updateProgress(total, ms, remaining, canSkip);
        }
        if (skipComponent instanceof SkipComponent) {
            ((SkipComponent) skipComponent).updateSkip(skipStartTime, skipTotalTime);
        }
    }

    /**
     * The timer component is not counted here, so when it is the only widget set, start posts
     * nothing.
     */
    private boolean hasComponents() {
        return countdownComponent != null || skipCallback != null || progressComponent != null || skipComponent != null;
    }

    /**
     * Call this after setComponents. Each call starts another self-requeuing chain of messages, so
     * calling it twice doubles the refresh rate until release.
     */
    public void start() {
        if (hasComponents()) {
            handler.sendEmptyMessage(MSG_UPDATE_COUNTDOWN);
        }
    }

    /**
     * The new values are picked up on the next tick. time1 is used when countdown mode is off, and
     * time2 when it is on.
     */
    public void setTimes(int time1, int time2, int offsetTime, int dur) {
        currentTime = time1;
        elapsedTime = time2;
        offset = offsetTime;
        duration = dur;
    }

    /**
     * These values are passed unchanged to SkipComponent on every tick.
     */
    public void setSkipTimes(int startTime, int totalTime) {
        skipStartTime = startTime;
        skipTotalTime = totalTime;
    }
}
