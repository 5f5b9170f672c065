/*
 * Stands for the Kuaishou ad SDK's app card page part (com.kwad.components.ad.reward.apkinfo.ApkInfoWebPresenter), an SDK
 * internal not in this tree: the card's H5 page over its native view. No card page is served here, so the page stays
 * hidden and the native card shows; the listener is never told of a bridge.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.jsbridge.callback.JsBridgeListener;

public final class ApkInfoWebPresenter {
    private final KsAdWebView webView;
    private final ViewGroup nativeContainer;

    public ApkInfoWebPresenter(KsAdWebView webView, ViewGroup nativeContainer, ApkDownloadHelper downloadHelper, JsBridgeListener listener) {
        this.webView = webView;
        this.nativeContainer = nativeContainer;
    }

    public void bindData(AdTemplate adTemplate, AdBaseFrameLayout root) {
        if (webView != null) {
            webView.setVisibility(android.view.View.GONE);
        }
        nativeContainer.setVisibility(android.view.View.VISIBLE);
    }

    public void release() {
    }
}
