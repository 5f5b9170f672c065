/*
 * Holds a status code, timestamp, retry count and enabled flag read from JSON, and offers static
 * checks over ad models. fromJson and fillJson move the four fields to and from decoded keys.
 * isAvailable combines an app-level allow check, isStatusOk and a frequency-cap lookup, and the
 * allow check and the cap lookup are both keyed by the ad's extra version as a string.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.frequency2.FrequencyCap;
import com.encoded.text.runtime.StringDecoder;

import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayableState {
    private int status;
    private long timestamp;
    private int retryCount;
    private boolean enabled;


    /**
     * Missing keys fall back to 0 or false, while a null object yields null rather than a default
     * state.
     */
    public static PlayableState fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        PlayableState state = new PlayableState();
        state.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 78), 0);
        state.timestamp = json.optLong(StringDecodeKt.decode(new byte[]{}, 117), 0);
        state.retryCount = json.optInt(StringDecodeKt.decode(new byte[]{}, 233), 0);
        state.enabled = json.optBoolean(StringDecodeKt.decode(new byte[]{}, 119), false);
        return state;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Writes into the caller's object, replacing any values already under the same keys.
     */
    public void fillJson(JSONObject json) {
        try {
            json.put(StringDecodeKt.decode(new byte[]{}, 155), status);
            json.put(StringDecodeKt.decode(new byte[]{}, 170), timestamp);
            json.put(StringDecoder.decodeString(new byte[]{}, 61), retryCount);
            json.put(StringDecoder.decodeString(new byte[]{}, 130), enabled);
        } catch (JSONException ignored) {
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Checks whether the ad is allowed, has an ok state and has not reached its frequency cap.
     */
    public static boolean isAvailable(AdModel2 ad) {
        // Returns false at the first failed check, so the frequency cap is consulted only after
        // the ad is allowed and its status is 1.
        if (!AppContext.getInstance().isAdAllowed(String.valueOf(AdRouteUtils.getExtraVersion(ad)))) {
            return false;
        }

        // Check status
        if (!isStatusOk(ad)) {
            return false;
        }

        // Check frequency cap
        return !FrequencyCap.isCapReached(String.valueOf(AdRouteUtils.getExtraVersion(ad)));
    }

    /**
     * Checks whether the ad has a state whose status is 1.
     */
    public static boolean isStatusOk(AdModel2 ad) {
        // A null ad or an ad without a state counts as not ok.
        if (ad == null) {
            return false;
        }
        PlayableState state = ad.getPlayableState();
        if (state == null) {
            return false;
        }
        return state.getStatus() == 1;
    }

    /**
     * Returns true when either all ads or none of them have a progress of 100.
     */
    public static boolean isMixed(List<AdModel2> ads) {
        // Progress values 100 and 40 set both flags, so the result is false; values 100 and 100
        // give true, and an empty list also gives true.
        boolean hasComplete = false;
        boolean hasIncomplete = false;
        for (AdModel2 ad : ads) {
            if (ad.getProgress() == 100) {
                hasComplete = true;
            } else {
                hasIncomplete = true;
            }
        }
        return !hasComplete || !hasIncomplete;
    }

    public int getStatus() {
        return status;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
