/*
 * Playable reward mode with type 1 and ratio 0.75, whose showDialog hands straight to prepare. It
 * counts as valid only when both rewardSource and rewardTag are non-empty, and its tag is a JSON
 * string of those two values plus extras.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.mode.playable;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogMode;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.natives.codec.strings.oooo;

import app.codec.strings.ooOO0o00;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayableAdMode extends PlayableBase {
    public PlayableAdMode(Activity activity, AdModel adInfo, AdExtraData adExtras) {
        super(activity, adInfo, adExtras);
    }

    @Override
    public float getRatio() {
        return 0.75F;
    }

    @Override
    public DialogMode.DialogResult showDialog(RewardExtraCallback callback) {
        return prepare(callback);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean isDataValid() {
        return !TextUtils.isEmpty(rewardSource) && !TextUtils.isEmpty(rewardTag);
    }

    @Override
    public String getTag() {
        // Builds the tag as a JSON object with three encoded keys; if a put throws, the error is
        // logged and the keys added so far are still returned.
        JSONObject json = new JSONObject();
        try {
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 166), rewardSource);
            json.put(oooo.ooOO0o00(new byte[]{}, 132), rewardTag);
            json.put(oooo.ooOO0o00(new byte[]{}, 244), extras);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return json.toString();
    }
}
