/*
 * Stands for the Kuaishou ad SDK's interstitial dialog (com.kwad.components.ad.interstitial.InterstitialDialog), an SDK
 * internal not in this tree: a plain dialog and the time it has been shown.
 */
package com.kwad.components.ad.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;

public class InterstitialDialog extends Dialog {
    private final TimerHelper timerHelper = new TimerHelper();

    public InterstitialDialog(Context context) {
        super(context);
    }

    public TimerHelper getTimerHelper() {
        return timerHelper;
    }

    /** Milliseconds since the dialog was made. */
    public static final class TimerHelper {
        private final long start = SystemClock.elapsedRealtime();

        public long getTime() {
            return SystemClock.elapsedRealtime() - start;
        }
    }
}
