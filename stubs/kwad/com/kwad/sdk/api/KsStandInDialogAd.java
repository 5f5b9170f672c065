/*
 * Part of the Kuaishou ad service stand-in: a full-screen ad shown as a plain dialog holding the
 * placeholder view. A tap on the view is the ad's click; dismissing the dialog is the ad's close.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public abstract class KsStandInDialogAd extends KsStandInAd {
    protected Dialog dialog;

    protected KsStandInDialogAd(KsScene scene) {
        super(scene);
    }

    protected final void showDialog(Activity activity, String label) {
        View view = placeholder(activity, label);
        view.setOnClickListener(v -> onClick());
        dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose());
        dialog.show();
        onShow();
    }

    public Dialog getDialog() {
        return dialog;
    }

    protected abstract void onShow();

    protected abstract void onClick();

    protected abstract void onClose();
}
