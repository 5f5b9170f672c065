/*
 * Stands for the Kuaishou ad SDK's interstitial dialog (com.kwad.components.ad.interstitial.InterstitialDialog), an SDK
 * internal not in this tree: a plain dialog and the time it has been shown.
 */
package com.kwad.components.ad.interstitial;

import android.app.Dialog;
import android.content.Context;

import com.kwad.sdk.utils.TimerHelper;

public class InterstitialDialog extends Dialog {
    private final TimerHelper timerHelper = new TimerHelper();

    public InterstitialDialog(Context context) {
        super(context);
    }

    public TimerHelper getTimerHelper() {
        return timerHelper;
    }
}
