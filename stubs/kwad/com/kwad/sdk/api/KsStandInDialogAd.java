/*
 * Part of the Kuaishou ad service stand-in: a full-screen ad shown as a plain dialog holding the
 * placeholder view. A tap on the view is the ad's click (handed also to the SDK's click dispatch,
 * AdEventCenter, as a click that may ask for a confirm); dismissing the dialog is the ad's close.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.kwad.components.core.page.launch.AdEventCenter;

public abstract class KsStandInDialogAd extends KsStandInAd {
    protected Dialog dialog;

    protected KsStandInDialogAd(KsScene scene) {
        super(scene);
    }

    protected final void showDialog(Activity activity, String label) {
        View view = placeholder(activity, label);
        view.setOnClickListener(v -> {
            AdEventCenter.launch(new AdEventCenter.AdRewardBuilder(activity).setAdTemplate(adTemplate).setShowConfirm(true));
            onClick();
        });
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(screen(activity, view));
        dialog.setOnDismissListener(d -> onClose());
        dialog.show();
        onShow();
    }

    /** The screen around the creative; a format whose SDK screen has parts of its own builds them here. */
    protected View screen(Activity activity, View creative) {
        return creative;
    }

    public Dialog getDialog() {
        return dialog;
    }

    protected abstract void onShow();

    protected abstract void onClick();

    protected abstract void onClose();
}
