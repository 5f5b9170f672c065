/*
 * Stands for the Kuaishou ad SDK's pop-up (push) ad dialog (com.kwad.components.ad.push.PushAdDialog), an SDK
 * internal not in this tree, which draws the ad's push template. The stand-in draws no template: it can
 * show once it has a context; showing tells the listener at once, and dismiss() tells it the dialog went.
 */
package com.kwad.components.ad.push;

import android.content.Context;

import com.kwad.components.ad.dialog.listener.DialogShowListener;
import com.kwad.sdk.core.response.model.AdTemplate;

public class PushAdDialog {
    private final Context context;
    private final AdTemplate adTemplate;
    private DialogShowListener listener;
    private boolean showing;

    public PushAdDialog(Context context, AdTemplate adTemplate) {
        this.context = context;
        this.adTemplate = adTemplate;
    }

    public boolean canShow() {
        return context != null && adTemplate != null && !showing;
    }

    public void show(DialogShowListener listener) {
        this.listener = listener;
        showing = true;
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (showing) {
            showing = false;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
