/*
 * Shows a playable reward dialog when the base class cannot satisfy the request, and keeps that
 * dialog in a field so pause, resume, dismiss and isShowing can forward to it. Confirm and cancel
 * from the dialog are passed on to the caller's callback, and cancel also closes the dialog first.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.mode.playable;

import android.app.Activity;

import com.bytedance.sdk.component.utils.ResourceText;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogMode;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.widget.PlayableRewardDialog;
import com.bytedance.sdk.openadsdk.res.AdResources;
import com.natives.codec.strings.oooo;

public class PlayableDialogMode extends PlayableBase {
    /**
     * Null until showDialog creates a dialog; until then the forwarding methods do nothing and
     * isShowing returns false.
     */
    private PlayableRewardDialog dialog = null;

    public PlayableDialogMode(Activity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    @Override
    public void pause() {
        if (dialog != null) {
            dialog.pause();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void resume() {
        if (dialog != null) {
            dialog.resume();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public DialogMode.DialogResult showDialog(RewardExtraCallback callback) {
        // If the base result already reports success, it is returned as is and no dialog is
        // created.
        DialogMode.DialogResult prepared = super.showDialog(callback);
        if (prepared.isSuccess()) {
            return prepared;
        }
        // Each call that reaches this point builds a new dialog and replaces the field.
        dialog = new PlayableRewardDialog(activity);
        // the cancel callback closes the dialog created here, even if the field is replaced later
        final PlayableRewardDialog shownDialog = dialog;
        // Title and button text come from encoded resource keys, and the extra config combines
        // adExtras with rewardSource and rewardTag.
        dialog.setTitle(ResourceText.getText(activity, oooo.ooOO0o00(new byte[]{}, 214)))
                .setTag(getTag())
                .setExtraConfig(ExtraConfig.create(adExtras, rewardSource, rewardTag))
                .setButtonText(oooo.ooOO0o00(new byte[]{}, 230));
        dialog.setStyle(AdResources.getStyle(activity));
        dialog.setCallback(new PlayableRewardDialog.Callback() {
            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                shownDialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
        // Reports success with code 0, an empty message and the dialog just shown.
        return new DialogMode.DialogResult(true, 0, "", dialog);
    }

    @Override
    public String getTag() {
        // A fixed encoded string, which showDialog sets as the dialog's tag.
        return oooo.ooOO0o00(new byte[]{}, 220);
    }
}
