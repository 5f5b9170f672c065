/*
 * Loads an ad's H5 page into the root view's KsAdWebView when the presenter is bound, and exposes
 * a JsBridge to the page's scripts. onBind reads the ad template from the caller context and turns
 * on reporting in the web view's client config. It then builds a shared WebViewContext, wires the
 * bridge with four primary and two secondary handlers, and loads the ad's H5 URL. The context must
 * exist before the bridge, because five of the six handlers are built from it. onDestroy releases
 * the bridge first, then the web view.
 */
package com.kwad.components.core.page.webpage;

import android.annotation.SuppressLint;

import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAppInfoHandler;
import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.JsLandingHandler;
import com.kwad.components.core.webview.jshandler.JsPageInfoHandler;
import com.kwad.components.core.webview.jshandler.JsPlayerHandler;
import com.kwad.components.core.webview.jshandler.JsTaskHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.components.core.page.recycle.PageRecycleParams;
import com.natives.codec.strings.NativeStringDecoder;

/**
 * 网页Presenter
 */
public final class WebPagePresenter extends Presenter {

    private JsTaskHandler.JsResultCallback jsCallback = new JsTaskHandler.JsResultCallback() {

        @Override
        public final void onJsResult(JsTaskHandler.JsTaskResult jsResult) {
        }
    };
    private AdTemplate mAdTemplate;
    private KsAdWebView mAdWebView;
    private JsBridge jsBridge;
    private WebViewContext webContext;

    /**
     * Builds the context that the JS handlers share. It reads mAdTemplate and mAdWebView, so it
     * must run after onBind has set both; run earlier, the context would hold nulls.
     */
    private void initWebContext() {
        WebViewContext webContext = new WebViewContext();
        this.webContext = webContext;
        webContext.setAdTemplate(mAdTemplate);
        this.webContext.mScreenOrientation = 0;
        this.webContext.webView = this.mAdWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        // Destroys any bridge left from an earlier call before creating the new one, so a repeated
        // init never leaves an old bridge alive.
        releaseJsBridge();
        JsBridge jsBridge = new JsBridge(this.mAdWebView);
        this.jsBridge = jsBridge;
        registerJsHandlers(jsBridge);
        // Handlers are registered before the bridge is exposed, so any call the page makes already
        // finds them.
        this.mAdWebView.addJavascriptInterface(this.jsBridge, NativeStringDecoder.decodeString(new byte[]{}, 211));
    }

    private void registerJsHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new JsPageInfoHandler(this.webContext));
        jsBridge.registerHandler(new JsAppInfoHandler(this.webContext));
        // Unlike the other handlers, the task handler gets the callback and the ad's H5 URL rather
        // than the shared context.
        jsBridge.registerHandler(new JsTaskHandler(this.jsCallback, AdInfoUtils.getH5Url(AdTemplateUtils.getAdInfo(this.mAdTemplate))));
        jsBridge.registerHandler(new JsDeviceInfoHandler(this.webContext));
        jsBridge.registerSecondaryHandler(new JsPlayerHandler(this.webContext));
        jsBridge.registerSecondaryHandler(new JsLandingHandler(this.webContext));
    }

    /**
     * Nulls the field after destroying it, so a second call does nothing; onDestroy relies on this
     * after initJsBridge has already run it.
     */
    private void releaseJsBridge() {
        JsBridge jsBridge = this.jsBridge;
        if (jsBridge != null) {
            jsBridge.destroy();
            this.jsBridge = null;
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Assumes the caller context is a PageRecycleParams; any other type throws
        // ClassCastException here.
        this.mAdTemplate = ((PageRecycleParams) getCallerContext()).adTemplate;
        KsAdWebView ksAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);
        this.mAdWebView = ksAdWebView;
        // The client config is updated with this template before loadUrl, so reporting covers the
        // first page load.
        ksAdWebView.setClientConfig(this.mAdWebView.getClientConfig().enableReport(true).setAdTemplate(this.mAdTemplate));
        initWebContext();
        initJsBridge();
        this.mAdWebView.loadUrl(AdInfoUtils.getH5Url(AdTemplateUtils.getAdInfo(this.mAdTemplate)));
        this.mAdWebView.onActivityCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseJsBridge();
        // The null check covers onDestroy running without a prior onBind, and clearing the field
        // stops a second destroy call.
        if (this.mAdWebView != null) {
            this.mAdWebView.onActivityDestroy();
            this.mAdWebView = null;
        }
    }
}
