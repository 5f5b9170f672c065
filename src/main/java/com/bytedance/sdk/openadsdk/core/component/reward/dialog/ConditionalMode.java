/*
 * Mode type 1 shows the shared template dialog at a landscape scale of 0.75, with a payload of two
 * constant key/value pairs plus the inherited extraParams value under its own key.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.strings.runtime.codec.StringDecoder;

import strings.runtime.internal.codec.bytes.ByteStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionalMode extends RewardBaseMode {

    public ConditionalMode(final Activity activity, final AdModel2 adContext,
                           final AdExtraData rewardConfig) {
        super(activity, adContext, rewardConfig);
    }

    @Override
    public DialogMode.DialogResult execute(final RewardExtraCallback rewardCallback) {
        return showDialog(rewardCallback);
    }

    @Override
    public String toJson() {
        final JSONObject object = new JSONObject();

        try {
            object.put(ByteStringDecoder.decode(new byte[]{}, 200), ByteStringDecoder.decode(new byte[]{}, 177));
            // This is the only entry that varies per instance; if any put throws JSONException,
            // the exception is logged and the partly filled object is still returned.
            object.put(StringDecoder.decode(new byte[]{}, 63), this.extraParams);
            object.put(ByteStringDecoder.decode(new byte[]{}, 87), ByteStringDecoder.decode(new byte[]{}, 6));
        } catch (final JSONException exception) {
            LogUtils.logException(exception);
        }
        return object.toString();
    }

    @Override
    public float getScale() {
        // This scale takes effect only when applyLayout handles orientation 2.
        return 0.75F;
    }

    @Override
    public int getModeType() {
        return 1;
    }
}
