/*
 * Shows a TipDialog whose icon, texts, message colour and layout are chosen by the ad's dialog
 * type and playable type. show creates the dialog and stores it for isShowing and dismiss. It then
 * lets applyDialogStyle fill the dialog in, wires the two buttons to the callback, and shows it.
 * Along the way applyDialogStyle records a description string, which toJson returns as is. In each
 * styled branch, description is assigned before resolveJson is called.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.openadsdk.core.config.AdConfig3;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdPlayableUtil;
import com.bytedance.sdk.openadsdk.core.device2.AdCountUtil;
import com.bytedance.sdk.openadsdk.core.widget.TipDialog;
import com.bytedance.sdk.openadsdk.res.DialogLayouts;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class RewardTipController extends RewardBaseMode {
    /**
     * Stays null, or keeps its last value, when styling returns early, so toJson can return null.
     */
    private String description;
    private TipDialog dialog = null;

    public RewardTipController(Activity activity, AdModel2 adModel) {
        super(activity, adModel);
    }

    @Override
    public DialogMode.DialogResult show(final RewardExtraCallback rewardExtraCallback) {
        TipDialog newDialog = new TipDialog(this.activity);
        this.dialog = newDialog;
        // Styling comes before the listeners and show. If styling returns early, the dialog is
        // shown without the icon, texts or layout set by this class.
        applyDialogStyle(newDialog, this.skippable);
        // Each button dismisses the dialog first and then calls the matching callback method, if a
        // callback was given.
        newDialog.setOnButtonClickListener(new TipDialog.OnButtonClickListener() {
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
        newDialog.show();
        // Reports success with code 0, an empty message and the dialog.
        return new DialogMode.DialogResult(true, 0, "", newDialog);
    }

    @Override
    public String toJson() {
        return this.description;
    }

    @Override
    public void dismiss() {
        TipDialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        TipDialog current = this.dialog;
        return current != null && current.isShowing();
    }

    // Texts, icon and layout depend on the ad's dialog type (0, 1 or 3).
    private void applyDialogStyle(TipDialog tipDialog, boolean skippable) {
        // If the ad is unsupported, neither the dialog nor description is changed.
        if (!AdCountUtil.isSupported(this.adContext)) {
            return;
        }
        int dialogType = this.adContext.getDialogType();
        int playableType = AdPlayableUtil.getPlayableType(this.adContext);
        // Type 0 falls through to the code at the end, type 1 uses the alternate-style block and
        // type 3 uses the block below. Any other type returns without styling.
        if (dialogType != 0) {
            if (dialogType != 1) {
                if (dialogType == 3) {
                    this.description = StringDecodeKt.decodeString(new byte[0], 165);
                    if (this.activity != null) {
                        Intent intent = this.activity.getIntent();
                        // The int extra from the launching intent defaults to 0 when the intent or
                        // the extra is missing. It is formatted into description and replaces the
                        // fallback set just above. With a null activity, the fallback stays.
                        int extra = intent != null ? intent.getIntExtra(StringDecodeKt.decodeString(new byte[0], 236), 0) : 0;
                        this.description = String.format(NativeStringDecoder.decodeString(new byte[0], 46), Integer.valueOf(extra));
                    }
                    String positiveText = StringDecodeKt.decodeString(new byte[0], 135);
                    String negativeText = StringDecodeKt.decodeString(new byte[0], 35);
                    // Type 3 uses the shared text layout, then overrides the message colour after
                    // the texts are set.
                    applyDialogStyleWithText(tipDialog, resolveJson(), positiveText, negativeText);
                    tipDialog.setMessageColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[0], 90)));
                    return;
                }
                return;
            }
            boolean alternateStyle = AdConfig3.isAlternateStyle(this.adContext);
            // count is formatted in when the playable type is nonzero or the alternate style
            // applies; otherwise a fixed string is used. For example, playable type 0 without the
            // alternate style gives the fixed string, while playable type 2 formats count.
            this.description = (playableType != 0 || alternateStyle) ? String.format(NativeStringDecoder.decodeString(new byte[0], 97), Integer.valueOf(this.count)) : StringDecodeKt.decodeString(new byte[0], 139);
            String positiveText = StringDecodeKt.decodeString(new byte[0], 107);
            String negativeText = StringDecodeKt.decodeString(new byte[0], 130);
            // The alternate style adds a title and uses the text layout. Otherwise the dialog gets
            // its own icon, a message colour and the reward layout.
            if (alternateStyle) {
                tipDialog.setTitle(NativeStringDecoder.decodeString(new byte[0], 60));
                applyDialogStyleWithText(tipDialog, resolveJson(), positiveText, negativeText);
                return;
            } else {
                tipDialog.setIcon(ResourceText.load(this.activity, StringDecodeKt.decodeString(new byte[0], 151))).setMessageColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[0], 178))).setMessage(resolveJson()).setPositiveText(positiveText).setNegativeText(negativeText);
                tipDialog.setLayout(DialogLayouts.rewardLayout(this.activity));
                return;
            }
        }
        // For type 0, playable type 1 or a skippable ad takes priority. Otherwise horizontal
        // chooses between two strings.
        this.description = (playableType == 1 || skippable) ? StringDecodeKt.decodeString(new byte[0], 242) : this.horizontal ? NativeStringDecoder.decodeString(new byte[0], 109) : StringDecodeKt.decodeString(new byte[0], 134);
        String positiveText = StringDecodeKt.decodeString(new byte[0], 16);
        String negativeText = StringDecodeKt.decodeString(new byte[0], 214);
        tipDialog.setIcon(ResourceText.load(this.activity, StringDecodeKt.decodeString(new byte[0], 219))).setMessage(resolveJson()).setPositiveText(positiveText).setNegativeText(negativeText);
        tipDialog.setLayout(DialogLayouts.rewardLayout(this.activity));
    }

    /**
     * Used for type 3 and for type 1 with the alternate style: a fixed icon plus the given message
     * and button texts on the text layout.
     */
    private void applyDialogStyleWithText(TipDialog tipDialog, String message, String positiveText, String negativeText) {
        tipDialog.setIcon(ResourceText.load(this.activity, NativeStringDecoder.decodeString(new byte[0], 125))).setMessage(message).setPositiveText(positiveText).setNegativeText(negativeText);
        tipDialog.setLayout(DialogLayouts.textLayout(this.activity));
    }
}
