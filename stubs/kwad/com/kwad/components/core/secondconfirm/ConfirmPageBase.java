/*
 * Stands for the Kuaishou ad SDK's second-confirm page presenter base (com.kwad.components.core.secondconfirm.ConfirmPageBase),
 * an SDK internal not in this tree: bound to the dialog's state, it keeps the click being confirmed and its
 * ad info, then lets the page fill its views (onBindView).
 */
package com.kwad.components.core.secondconfirm;

import android.app.DialogFragment;

import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

public class ConfirmPageBase extends Presenter {
    protected ConfirmContext confirmContext;
    protected AdInfo mAdInfo;

    /** The dialog's state: the click waiting for the answer and the dialog that asks. */
    public static final class ConfirmContext {
        public final AdEventCenter.AdRewardBuilder adResultData;
        public final DialogFragment dialogFragment;

        public ConfirmContext(AdEventCenter.AdRewardBuilder adResultData, DialogFragment dialogFragment) {
            this.adResultData = adResultData;
            this.dialogFragment = dialogFragment;
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        confirmContext = (ConfirmContext) getCallerContext();
        mAdInfo = AdTemplateUtils.getAdInfo(confirmContext.adResultData.getAdTemplate());
        onBindView();
    }

    public void onBindView() {
    }
}
