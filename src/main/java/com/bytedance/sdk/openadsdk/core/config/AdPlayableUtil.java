/*
 * Reads a playable status from JSON and decides the effective value for an ad model:
 * resolvePlayable takes the status the model carries, turns out-of-range values into 0 and forces
 * 1 in one configuration case. getVideoSizeFlag separately compares the two numbers in a video
 * resolution string.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPlayableUtil {
    private int status = 0;

    public AdPlayableUtil(JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key leaves status 0, as does a null object.
        this.status = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 137), 0);
    }

    private static AdPlayableUtil getPlayableInfo(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getAdPlayableUtil();
    }

    public void fillJson(JSONObject json) {
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 45), this.status);
        } catch (JSONException e) {
            LogUtils.printThrowable(e);
        }
    }

    public static int resolvePlayable(AdModel2 adModel) {
        AdPlayableUtil playableInfo = getPlayableInfo(adModel);
        if (playableInfo == null) {
            return 0;
        }
        if (playableInfo.status < 0 || playableInfo.status > 1) {
            return 0;
        }
        // Forces 1 even over a stored 0 when the SDK context has no config value and AdConfig3
        // does not support the model; status 0 with an empty config value and an unsupported model
        // returns 1, while a non-empty config value returns the stored 0.
        if (TextUtils.isEmpty(SdkContext.getInstance().getConfigValue()) && !AdConfig3.isSupported(adModel)) {
            return 1;
        }
        return playableInfo.status;
    }

    // Returns 1 when the first dimension of the video resolution is larger than the second.
    public static int getVideoSizeFlag(AdModel2 adModel, int index) {
        String resolution;
        com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel = VideoPlayInfo.copyVideoModel(adModel, index);
        if (videoModel != null) {
            resolution = videoModel.getResolution();
        } else {
            resolution = null;
        }
        try {
            if (TextUtils.isEmpty(resolution)) {
                return 0;
            }
            // Two parts such as 1280 and 720 give 1; 720 and 1280, or equal numbers, give 0; fewer
            // than two parts, or a non-numeric part caught as an exception, also give 0.
            String[] parts = resolution.split(StringDecodeKt.decodeString(new byte[]{}, 193));
            if (parts.length < 2) {
                return 0;
            }
            if (Integer.parseInt(parts[0]) > Integer.parseInt(parts[1])) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
