/*
 * Mode type 6 reads a minimum duration, a reward amount, a reward name and a reward unit from a
 * nested object in the config's raw JSON. It counts as available only when the duration and the
 * amount are both nonzero. Its payload holds the duration, an amount text and a description chosen
 * by which of the name and the unit are present.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.strings.runtime.codec.StringDecoder;

import strings.runtime.internal.codec.bytes.ByteStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CountdownMode extends RewardBaseMode {

    /**
     * Stays 0 when the raw JSON or the nested object is missing, which makes isAvailable return
     * false.
     */
    private int minDuration;
    private int rewardAmount;
    private String rewardName;
    private String rewardUnit;

    public CountdownMode(Activity activity, AdModel2 adContext, AdExtraData rewardConfig) {
        super(activity, adContext, rewardConfig);

        final JSONObject rawJson = rewardConfig.getRawJson();
        if (rawJson != null) {
            // optJSONObject returns null for a missing or non-object value, which leaves the
            // numbers at 0 and the strings at null.
            final JSONObject jsonObject = rawJson.optJSONObject(StringDecoder.decode(new byte[]{}, 56));
            if (jsonObject != null) {
                this.minDuration = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 229));
                this.rewardAmount = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 47));
                this.rewardName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 232));
                this.rewardUnit = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 66));
            }
        }
    }

    @Override
    public DialogMode.DialogResult execute(final RewardExtraCallback rewardCallback) {
        return showDialog(rewardCallback);
    }

    @Override
    public String toJson() {
        final JSONObject object = new JSONObject();
        try {
            object.put(ByteStringDecoder.decode(new byte[]{}, 69), this.minDuration);
            // The amount sits between a constant prefix and a constant suffix; for example, an
            // amount of 50 becomes prefix, then "50", then suffix.
            object.put(StringDecoder.decode(new byte[]{}, 85), new
                    StringBuilder(ByteStringDecoder.decode(new byte[]{}, 153)).append(this.rewardAmount).append(ByteStringDecoder.decode(new byte[]{}, 200)).toString());

            final String repDesc;
            // There are four cases: with neither name nor unit the text is a constant, with only a
            // unit it is prefix plus unit, with only a name it is prefix plus name, and with both
            // it is prefix, name, separator and unit. TextUtils.isEmpty treats null and "" the
            // same.
            if (TextUtils.isEmpty(this.rewardName)) {
                if (TextUtils.isEmpty(this.rewardUnit)) {
                    repDesc = ByteStringDecoder.decode(new byte[]{}, 123);
                } else {
                    repDesc = new StringBuilder(StringDecoder.decode(new byte[]{}, 85)).append(this.rewardUnit).toString();
                }
            } else if (TextUtils.isEmpty(this.rewardUnit)) {
                repDesc = new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 173)).append(this.rewardName).toString();
            } else {
                repDesc = new
                        StringBuilder(ByteStringDecoder.decode(new byte[]{}, 117)).append(this.rewardName).append(ByteStringDecoder.decode(new byte[]{}, 138)).append(this.rewardUnit).toString();
            }
            object.put(StringDecoder.decode(new byte[]{}, 190), this.rewardName);
            object.put(StringDecoder.decode(new byte[]{}, 95), repDesc);
        } catch (final JSONException exception) {
            LogUtils.logException(exception);
        }

        return object.toString();
    }

    @Override
    public boolean isAvailable() {
        // For example, a minDuration of 15 with a rewardAmount of 0 returns false, so showDialog
        // fails without loading a template.
        if (this.minDuration == 0) {
            return false;
        }
        return this.rewardAmount != 0;
    }

    @Override
    public float getScale() {
        return 0.55F;
    }

    @Override
    public int getModeType() {
        return 6;
    }

}
