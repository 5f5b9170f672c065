/*
 * Shows a reward TipDialog only when the base class's show does not already succeed. isShowing and
 * dismiss act on the last dialog this class created. toJson picks one of three texts from count
 * and isCount. Unlike a plain confirm flow, this dialog has no close listener; only the two
 * buttons reach the callback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.widget.TipDialog;
import com.bytedance.sdk.openadsdk.res.DialogLayouts;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class DialogRewardController extends RewardBaseMode {
    private TipDialog dialog = null;

    public DialogRewardController(Activity activity, AdModel2 adModel) {
        super(activity, adModel);
    }

    @Override
    public boolean isShowing() {
        TipDialog current = this.dialog;
        return current != null && current.isShowing();
    }

    @Override
    public void dismiss() {
        TipDialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }

    @Override
    public DialogMode.DialogResult show(final RewardExtraCallback rewardExtraCallback) {
        // The base class gets the first chance. If its result reports success, that result is
        // returned unchanged and no TipDialog is built, so the dialog field keeps any earlier
        // value.
        DialogMode.DialogResult show = super.show(rewardExtraCallback);
        if (show.isSuccess()) {
            return show;
        }
        TipDialog newDialog = new TipDialog(this.activity);
        this.dialog = newDialog;
        newDialog.setIcon(ResourceText.load(this.activity, StringDecodeKt.decodeString(new byte[0], 50))).setMessage(resolveJson()).setPositiveText(StringDecodeKt.decodeString(new byte[0], 21)).setNegativeText(NativeStringDecoder.decodeString(new byte[0], 124));
        TipDialog current = this.dialog;
        // The reward layout is set after the chained texts and before the listeners and show.
        current.setLayout(DialogLayouts.rewardLayout(this.activity));
        // Both handlers dismiss first and then notify the callback, if it is non-null.
        current.setOnButtonClickListener(new TipDialog.OnButtonClickListener() {
            @Override
            public void onNegativeClick() {
                newDialog.dismiss();
                RewardExtraCallback callback = rewardExtraCallback;
                if (callback != null) {
                    callback.onNegative();
                }
            }

            @Override
            public void onPositiveClick() {
                newDialog.dismiss();
                RewardExtraCallback callback = rewardExtraCallback;
                if (callback != null) {
                    callback.onPositive();
                }
            }
        });
        current.show();
        // Success is reported only for the dialog built here, with code 0 and an empty message.
        return new DialogMode.DialogResult(true, 0, "", current);
    }

    @Override
    public String toJson() {
        // With isCount true and a positive count, for example 5, the 5 is appended after a decoded
        // prefix. With isCount true and a count of 0 or below, a fixed decoded string is returned.
        // With isCount false, count is appended whatever its sign and passed to
        // appendDecodedSimple.
        if (this.count > 0 && this.isCount) {
            return CommonUtils.appendDecodedOnly(new byte[0], 241, new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 135)).append(this.count));
        }
        return this.isCount ? NativeStringDecoder.decodeString(new byte[0], 76) : CommonUtils.appendDecodedSimple(new byte[0], 144, new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 46)).append(this.count));
    }
}
