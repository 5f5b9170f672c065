/*
 * Stands for the Kuaishou ad SDK's tip card base (com.kwad.components.core.dialog.TipCardBase), an SDK internal not in
 * this tree: a presenter bound to an ad dialog's tip state (TipContext: the dialog, its parameters, the ad, the dialog's
 * root view and the download helper).
 */
package com.kwad.components.core.dialog;

import android.view.ViewGroup;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class TipCardBase extends Presenter {
    protected TipContext tipContext;

    public static class TipContext {
        public AdDialog dialog;
        public AdDialog.Params params;
        public AdTemplate mAdTemplate;
        public ViewGroup mRootContainer;
        public ApkDownloadHelper mApkDownloadHelper;
    }

    @Override
    public void onBind() {
        super.onBind();
        tipContext = (TipContext) getCallerContext();
    }
}
