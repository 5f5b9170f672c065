/*
 * Stands for the Kuaishou ad SDK's landing page presenter base
 * (com.kwad.components.core.page.webpage.presenter.LandingPagePresenter), an SDK internal not in this tree: a
 * presenter whose bound state is the landing page's (mPageContext: the page's ad template, root view, title, url
 * and close listener; its page state listeners; back, which here closes the page, as no web history is kept).
 */
package com.kwad.components.core.page.webpage.presenter;

import android.view.View;

import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.mvp.Presenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LandingPagePresenter extends Presenter {
    public PageContext mPageContext;

    public interface PageListener {
        void onPageClose();
    }

    public static class PageContext extends BaseCallerContext {
        public View mRootView;
        public String mPageTitle;
        public String mPageUrl;
        public PageListener mPageListener;
        private final List<TitleBarPresenter.PageStateListener> stateListeners = new CopyOnWriteArrayList<>();

        public void registerPageStateListener(TitleBarPresenter.PageStateListener listener) {
            if (listener != null) {
                stateListeners.add(listener);
            }
        }

        public void handleBackClick(boolean isLandingPage, View view) {
            if (mPageListener != null) {
                mPageListener.onPageClose();
            }
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        mPageContext = (PageContext) getCallerContext();
    }
}
