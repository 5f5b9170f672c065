/*
 * Reward mode driven by two integers read from the ad's extra JSON when it is built: rewardCount
 * and minPlayTime. isAvailable uses them, with the consumed flag and playTime, to decide whether
 * the mode can still be offered. execute shows the dialog through the base class. finishCallback
 * pays rewardCount, marks the extra data consumed and then signals completion, so a later
 * isAvailable returns false.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.widget.WidgetView;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardExtraPage extends RewardBaseMode {
    private int rewardCount;
    private int minPlayTime;

    public RewardExtraPage(Activity activity, AdModel2 adModel, AdExtraData adExtraData) {
        super(activity, adModel, adExtraData);
        AdExtraData extra = this.extraData;
        JSONObject rawJson;
        // With no extra data or no raw JSON both fields stay 0, and optInt also yields 0 for a
        // missing key; either way isAvailable returns false.
        if (extra != null && (rawJson = extra.getRawJson()) != null) {
            this.rewardCount = rawJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 196));
            this.minPlayTime = rawJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 239));
        }
    }

    @Override
    public void finishCallback(RewardExtraCallback callback) {
        if (callback != null) {
            callback.onReward(this.rewardCount);
        }
        // Marked consumed between onReward and onComplete, so isAvailable already reports false by
        // the time the completion callback runs.
        this.extraData.setConsumed(true);
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public DialogResult execute(RewardExtraCallback callback) {
        return showDialog(callback);
    }

    @Override
    public String toJson() {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecodeKt.decodeString(new byte[]{}, 171), NativeStringDecoder.decodeString(new byte[]{}, 23));
            StringBuilder sb = new StringBuilder();
            // The reported value is rewardCount followed by a fixed suffix, stored as a string
            // rather than a number.
            sb.append(this.rewardCount).append(NativeStringDecoder.decodeString(new byte[]{}, 51));
            reportJson.put(NativeStringDecoder.decodeString(new byte[]{}, 250), sb.toString());
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return reportJson.toString();
    }

    @Override
    public boolean isAvailable() {
        AdExtraData adExtraData = this.extraData;
        if (adExtraData != null && adExtraData.isConsumed()) {
            return false;
        }
        // Example: rewardCount 2, minPlayTime 10, playTime 4 gives true; once playTime reaches 10,
        // or either config value is 0 or negative, it gives false.
        if (this.rewardCount <= 0 || this.minPlayTime <= 0 || this.playTime >= this.minPlayTime) {
            return false;
        }
        return true;
    }

    @Override
    public float getScale() {
        return 0.75f;
    }

    @Override
    public void onWidgetClick(WidgetView widgetView) {

    }

    @Override
    public int getModeType() {
        return 3;
    }
}
