/*
 * Stands for the Kuaishou ad SDK's web page bridge state (com.kwad.sdk.core.webview.WebViewContext), an SDK internal
 * not in this tree: the ad and the web view that a page's JS handlers work on.
 */
package com.kwad.sdk.core.webview;

import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class WebViewContext {
    public AdTemplate mAdTemplate;
    public WebView webView;
    public int mScreenOrientation;
    /** The page's frame and root view. */
    public android.view.ViewGroup frameLayout;
    public android.view.View rootView;

    public void setAdTemplate(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }
}
