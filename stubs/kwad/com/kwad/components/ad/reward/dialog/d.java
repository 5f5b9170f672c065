/*
 * Stands for the Kuaishou ad SDK's reward end dialog of the play card: no dialog is shown here (com.kwad.components.ad.reward.dialog.d in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.kwad.sdk.core.response.model.AdResultData;

public class d {
    private final DialogInterface.OnDismissListener dismissListener;

    public d(com.kwad.components.ad.reward.g_2 state, long delayMs, Context context, DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void a(Activity activity, AdResultData adResultData, com.kwad.components.ad.reward.presenter.f.g presenter) {
    }

    /** Drops the dialog. */
    public void jO() {
    }
}
