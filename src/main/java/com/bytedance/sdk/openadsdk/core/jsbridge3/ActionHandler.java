/*
 * Bridges three named JS calls to an ad session: each registered handler keeps a weak reference to
 * the session and a fixed action string, and invoke compares that string to three decoded values
 * to start the action, grant a reward or stop the action. Only the reward path reads the request
 * parameters. It caps the requested amount with clampValue and returns a result code and the
 * granted amount.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionHandler extends SyncHandler<JSONObject, JSONObject> {

    /**
     * Weak, so a bridge that outlives the ad session does not keep it reachable; invoke must check
     * it for null.
     */
    private final WeakReference<AdSession> sdkRef;
    private final String action;

    public ActionHandler(AdSession sdk, String action) {
        sdkRef = new WeakReference<>(sdk);
        this.action = action;
    }

    /**
     * Binds three call names, each to its own handler instance with a different action string, all
     * sharing the same session.
     */
    public static void register(RequestTask requestTask, final AdSession adSession) {
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{},
            89), new ActionHandler(adSession, NativeStringDecoder.decodeString(new byte[]{}, 244)));
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{},
            102), new ActionHandler(adSession, StringDecodeKt.decodeString(new byte[]{}, 133)));
        requestTask.bindCallback(NativeStringDecoder.decodeString(new byte[]{},
            197), new ActionHandler(adSession, NativeStringDecoder.decodeString(new byte[]{}, 210)));
    }

    /**
     * Caps a requested reward by the ad's reward amount; a missing ad counts as amount 0.
     * Examples: 10 with amount 5 gives 5; -1 with amount 5 gives 5; -1 with amount -2 gives 0; 3
     * with amount -2 stays 3. Whatever the cap gives, the method returns 0 whenever
     * AdSettings.isRewardEnabled(adData) is true.
     */
    public static int clampValue(final AdModel adData, int pointsToInspire) {
        int adRewardAmount = 0;
        {
            if (adData != null) {
                adRewardAmount = adData.getRewardAmount();
            }
            if (pointsToInspire >= 0 && adRewardAmount >= 0) {
                pointsToInspire = Math.min(pointsToInspire, adRewardAmount);
            } else if (pointsToInspire < 0) {
                if (adRewardAmount >= 0) {
                    pointsToInspire = adRewardAmount;
                } else {
                    pointsToInspire = 0;
                }
            }
        }
        return !AdSettings.isRewardEnabled(adData) ? pointsToInspire : 0;
    }

    @Override
    public JSONObject invoke(JSONObject params, RequestContext context) throws Exception {
        JSONObject ret = new JSONObject();
        // Once the session has been collected, every action replies with an empty object and does
        // nothing.
        if (sdkRef.get() == null) {
            return ret;
        }
        final AdSession sdk = sdkRef.get();

        AdModel adData = sdk.getAdModel();
        if (action.equals(StringDecodeKt.decodeString(new byte[]{}, 5))) {
            sdk.startAction();
        } else if (action.equals(NativeStringDecoder.decodeString(new byte[]{}, 126))) {
            try {
                int result;
                // The success flag defaults to 1, so a request without it counts as success.
                boolean suc = params.optInt(StringDecodeKt
                    .decodeString(new byte[]{}, 104), 1) == 1;
                // A missing amount defaults to -1, which clampValue replaces with the ad's reward
                // amount.
                int num = clampValue(
                    adData, params.optInt(StringDecodeKt.decodeString(
                        new byte[]{},
                        94), -1));
                // The reward is granted only on success, but the clamped amount is returned in
                // both cases, with code 0 or -1.
                if (suc) {
                    sdk.grantReward(num);
                    result = 0;
                } else {
                    result = -1;
                }
                ret.put(NativeStringDecoder.decodeString(new byte[]{}, 19), result);
                ret.put(StringDecodeKt
                    .decodeString(new byte[]{},
                        241), num);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        } else if (action.equals(NativeStringDecoder.decodeString(new byte[]{}, 88))) {
            sdk.stopAction();
        }
        return ret;
    }

}
