/*
 * Stands for the Kuaishou ad SDK's landing page presenter base
 * (com.kwad.components.core.page.webpage.presenter.LandingPagePresenter), an SDK internal not in this tree: a
 * presenter whose bound state is the landing page's (mPageContext, with the page's ad template).
 */
package com.kwad.components.core.page.webpage.presenter;

import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.mvp.Presenter;

public class LandingPagePresenter extends Presenter {
    public BaseCallerContext mPageContext;

    @Override
    public void onBind() {
        super.onBind();
        mPageContext = (BaseCallerContext) getCallerContext();
    }
}
