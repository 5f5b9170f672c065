/*
 * Shows or hides the full-screen splash action bar and turns callbacks on it into ad click
 * reports. onCreate finds the bar view into DC. J then reads the ad info, sets the bar's
 * visibility and, only when it is shown, attaches a com.kwad.sdk.widget.h with this presenter as
 * its listener. That object calls a and b, and DD, set in J, gates b.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.a;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

/**
 * 满屏开屏广告
 */
public final class a_2 extends e implements com.kwad.sdk.widget.d {
    private View DC;
    private boolean DD;

    @Override
    public final void J() {
        super.J();

        a caller = DN;
        // With no caller, J leaves DD and the bar's visibility unchanged.
        if (caller == null) {
            return;
        }

        DD = com.kwad.sdk.core.response.b.d.ea(caller.mAdTemplate);

        AdInfo adInfo = com.kwad.sdk.core.response.adinfo.AdTemplateUtils.getAdInfo(((a) DN).mAdTemplate);
        boolean showActionBar = com.kwad.components.ad.splashscreen.h.n(adInfo);
        DC.setVisibility(showActionBar ? View.VISIBLE : View.GONE);
        if (showActionBar) {
            new com.kwad.sdk.widget.h(DC.getContext(), DC, this);
        }
    }

    @Override
    public final void a(View v) {
        // Every call reports a click with code 53.
        DN.c(1, v.getContext(), 53, 2);
    }

    @Override
    public final void b(View v) {
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 228));
        CommonUtils.logBoolMessage(sb, DD, StringDecodeKt.decodeString(new byte[]{}, 252));
        // DD is captured at bind time, so b reports (with code 153) only when that flag was true
        // then.
        if (!DD) {
            return;
        }
        DN.c(1, v.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        DC = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
