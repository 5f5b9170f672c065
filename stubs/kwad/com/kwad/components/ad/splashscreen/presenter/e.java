/*
 * Stands for the Kuaishou ad SDK's splash presenter base (obfuscated com.kwad.components.ad.splashscreen.presenter.e),
 * an SDK internal not in this tree: bound to the splash screen's state (DN), it lets the presenter fill its
 * views (J()).
 */
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.mvp.a;

public class e extends Presenter {
    public a DN;

    @Override
    public void onBind() {
        super.onBind();
        DN = (a) getCallerContext();
        J();
    }

    public void J() {
    }
}
