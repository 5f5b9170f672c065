/*
 * A reward mode that builds no dialog of its own. show hands off to the inherited showDefault, and
 * toJson describes the reward as a JSON object of count, tag and source. isAvailable gates the
 * mode on ad settings and on a usable tag and source. The fixed width ratio of 0.75 and style type
 * 2 are returned through the base class's overrides.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRewardController extends RewardBaseMode {
    public JsonRewardController(Activity activity, AdModel2 adModel, AdExtraData adExtraData) {
        super(activity, adModel, adExtraData);
    }

    @Override
    public DialogMode.DialogResult show(RewardExtraCallback rewardExtraCallback) {
        return showDefault(rewardExtraCallback);
    }

    @Override
    public String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // The first entry wraps count between two decoded strings, and the last entry stores
            // count as a number. If put throws, the exception is logged and the entries added
            // before it remain in the output.
            jSONObject.put(StringDecodeKt.decodeString(new byte[0], 56), new StringBuilder(StringDecodeKt.decodeString(new byte[0], 222)).append(this.count).append(StringDecodeKt.decodeString(new byte[0], 85)).toString());
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 232), this.rewardTag);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 74), this.rewardSource);
            jSONObject.put(NativeStringDecoder.decodeString(new byte[0], 126), this.count);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return jSONObject.toString();
    }

    @Override
    public boolean isAvailable() {
        if (!AdSettings.isEnabled(this.adContext)) {
            return false;
        }
        try {
            // A tag that is null, empty, non-numeric or equal to 0 makes the mode unavailable. For
            // example, "3" passes, while "0" and "abc" do not, because parseInt throws on the
            // latter and the exception is caught.
            if (Integer.parseInt(this.rewardTag) == 0) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // The tag has already parsed here, so it is non-empty; the result really depends on
        // rewardSource being non-empty.
        return !TextUtils.isEmpty(this.rewardTag) && !TextUtils.isEmpty(this.rewardSource);
    }

    @Override
    public float getWidthRatio() {
        return 0.75f;
    }

    @Override
    public int getStyleType() {
        return 2;
    }
}
