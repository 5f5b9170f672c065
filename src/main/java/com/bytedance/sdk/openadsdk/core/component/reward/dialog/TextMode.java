/*
 * Mode type 5 shows the template dialog at a landscape scale of 0.6, using a coin value taken from
 * the ad's reward settings. Its payload carries that value and a flag that says whether it parses
 * to a nonzero number.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.RewardSettings;
import com.strings.runtime.codec.StringDecoder;

import strings.runtime.internal.codec.bytes.ByteStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMode extends RewardBaseMode {

    private String coinValue;

    public TextMode(final Activity activity,
                    final AdModel2 adContext,
                    final AdExtraData rewardConfig) {
        super(activity, adContext, rewardConfig);

        // Without reward settings, coinValue stays null and isAvailable returns false.
        final RewardSettings rewardSettings = this.adContext.getRewardSettings();
        if (rewardSettings != null) {
            this.coinValue = rewardSettings.getCoinValue();
        }
    }

    @Override
    public DialogMode.DialogResult execute(final RewardExtraCallback rewardCallback) {
        // Goes through showDialog, which checks isAvailable first, so a mode without a usable coin
        // value fails without loading a template.
        return showDialog(rewardCallback);
    }

    @Override
    public String toJson() {
        final JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, 89), this.coinValue);
            // For example, "2.5" sets the flag to true, while "0" and "0.0" leave it false; text
            // that is not a number also leaves it false, because the NumberFormatException is
            // ignored.
            boolean hasValue = false;
            try {
                if (Double.parseDouble(this.coinValue) != 0) {
                    hasValue = true;
                }
            } catch (final NumberFormatException ignored) {
            }
            object.put(ByteStringDecoder.decode(new byte[]{}, 123), hasValue);
        } catch (final JSONException exception) {
            LogUtils.logException(exception);
        }
        return object.toString();
    }

    @Override
    public boolean isAvailable() {
        if (this.coinValue == null) {
            return false;
        }
        // Besides null and empty text, one constant string also makes the mode unavailable.
        if (this.coinValue.equals(StringDecoder.decode(new byte[]{}, 117))) {
            return false;
        }
        return !TextUtils.isEmpty(this.coinValue);
    }

    @Override
    public float getScale() {
        return 0.6F;
    }

    @Override
    public int getModeType() {
        return 5;
    }
}
