/*
 * Sets up the landing page's title bar. It builds a TitleBarHelper on the page root view and
 * titles it with the page title or the ad's display name. Back and close clicks are routed to the
 * page context. Initial visibility comes from three ad flags, and a PageStateListener registered
 * with the page context shows or hides the bar later. onBind works out whether the current URL is
 * the ad's own H5 URL before initTitleBar, and back clicks pass that flag on.
 */
package com.kwad.components.core.page.webpage.presenter;

import android.text.TextUtils;
import android.view.View;

import com.kwad.components.core.titlebar.TitleBarConfig;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

/**
 * 标题栏Presenter
 */
public final class TitleBarPresenter extends LandingPagePresenter {
    private boolean isLandingPage;
    private TitleBarHelper mTitleBarHelper;

    private void initTitleBar() {
        this.mTitleBarHelper = new TitleBarHelper(this.mPageContext.mRootView);
        this.mTitleBarHelper.setTitleBarConfig(new TitleBarConfig(getTitle()));

        this.mTitleBarHelper.setTitleBarEnabled(true);
        this.mTitleBarHelper.setTitleBarActionListener(new TitleBarHelper.TitleBarActionListener() {
            @Override
            public final void onBackClick(View view) {
                TitleBarPresenter.this.onBackClick(view);
            }

            @Override
            public final void onCloseClick(View view) {
                TitleBarPresenter.this.onCloseClick(view);
            }
        });
        // The bar is visible if any of three holds: the template forces a landing-page jump, the
        // aggregate middle page is enabled, or the ad info asks for a title bar. Otherwise it
        // starts hidden.
        this.mTitleBarHelper.getTitleBarView().setVisibility((this.mPageContext.mAdTemplate.mIsForceJumpLandingPage || AdInfoUtils.isAggregateMiddlePageEnabled(this.mPageContext.mAdTemplate) || AdInfoHelper.shouldShowTitleBar(AdTemplateUtils.getAdInfo(this.mPageContext.mAdTemplate))) ? View.VISIBLE : View.GONE);

        PageStateListener pageStateListener = new PageStateListener() {
            @Override
            public final void onVisibilityChanged(int visibility) {
                // Only the value 1 shows the bar; any other value hides it.
                mTitleBarHelper.getTitleBarView().setVisibility(visibility == 1 ? View.VISIBLE : View.GONE);
            }
        };
        this.mPageContext.registerPageStateListener(pageStateListener);
    }

    private void onBackClick(View view) {
        if (this.mPageContext != null) {
            // The isLandingPage flag from onBind tells the page context whether the back press
            // happened on the ad's own H5 page.
            this.mPageContext.handleBackClick(this.isLandingPage, view);
        }
    }

    private void onCloseClick(View view) {
        // Close is forwarded only when a page listener is set; otherwise the click does nothing.
        if (this.mPageContext.mPageListener != null) {
            this.mPageContext.mPageListener.onPageClose();
        }
    }

    /**
     * Title priority: a non-empty mPageTitle first, then the ad's display name when adInfoList has
     * a non-null first entry, otherwise the default string.
     */
    private String getTitle() {
        String name = NativeStringDecoder.decodeString(new byte[]{}, 30);
        if (!TextUtils.isEmpty(this.mPageContext.mPageTitle)) {
            name = this.mPageContext.mPageTitle;
        } else {
            List<AdInfo> adInfoList = this.mPageContext.mAdTemplate.adInfoList;
            if (adInfoList != null && adInfoList.size() > 0 && this.mPageContext.mAdTemplate.adInfoList.get(0) != null) {
                name = AdInfoUtils.getDisplayNameOrDefault(AdTemplateUtils.getAdInfo(this.mPageContext.mAdTemplate));
            }
        }
        return name;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // TextUtils.equals treats two nulls as equal, so a null page URL paired with a null H5 URL
        // also counts as the landing page.
        this.isLandingPage = TextUtils.equals(this.mPageContext.mPageUrl, AdInfoUtils.getH5Url(AdTemplateUtils.getAdInfo(this.mPageContext.mAdTemplate)));
        initTitleBar();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Reports the page's title-bar state, where 1 means show and any other value means hide.
     */
    public interface PageStateListener {
        void onVisibilityChanged(int visibility);
    }
}
