/*
 * Shows a confirmation TipDialog for a reward flow and passes each button or close click to a
 * RewardExtraCallback. Every call to show builds a new dialog and stores it in the dialog field.
 * isShowing and dismiss read that field, so they act only on the most recently shown dialog. The
 * dialog's message comes from the inherited resolveJson. toJson builds its own text from the
 * inherited count.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.widget.TipDialog;
import com.bytedance.sdk.openadsdk.res.DialogLayouts;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class ConfirmDialogController extends RewardBaseMode {
    /**
     * Stays null until show runs, so before that isShowing returns false and dismiss does nothing.
     */
    private TipDialog dialog = null;

    public ConfirmDialogController(Activity activity, AdModel2 adModel) {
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
        TipDialog newDialog = new TipDialog(this.activity);
        this.dialog = newDialog;
        // The icon, message and both button texts are set in one chain on the new dialog, before
        // the layout and listeners.
        newDialog.setIcon(ResourceText.load(this.activity, StringDecodeKt.decodeString(new byte[0], 156))).setMessage(resolveJson()).setPositiveText(NativeStringDecoder.decodeString(new byte[0], 181)).setNegativeText(StringDecodeKt.decodeString(new byte[0], 246));
        TipDialog current = this.dialog;
        current.setLayout(DialogLayouts.confirmLayout(this.activity));
        // Each handler dismisses the dialog before calling the callback, so the dialog closes
        // whatever the callback does. A null callback only dismisses.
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
        // The close control has its own listener and reports onClose, which is separate from the
        // negative button.
        current.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newDialog.dismiss();
                RewardExtraCallback callback = rewardExtraCallback;
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        current.show();
        // Reports success with code 0, an empty message and the shown dialog.
        return new DialogMode.DialogResult(true, 0, "", current);
    }

    @Override
    public String toJson() {
        // A decoded prefix is followed by count, and that builder goes to appendDecodedOnly
        // together with a second decoded piece.
        return CommonUtils.appendDecodedOnly(new byte[0], 122, new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 103)).append(this.count));
    }
}
