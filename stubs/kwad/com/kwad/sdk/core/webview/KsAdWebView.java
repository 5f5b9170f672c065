/*
 * Stands for the Kuaishou ad SDK's ad web view (com.kwad.sdk.core.webview.KsAdWebView), an SDK internal not in
 * this tree: a platform WebView with script on whose client is the SDK's AdWebViewClient, configured through
 * that client's ClientConfig; and the listener contracts that the config hands to the client.
 */
package com.kwad.sdk.core.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.client.AdWebViewClient;

public class KsAdWebView extends WebView {
    private final AdWebViewClient client = new AdWebViewClient();

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface RenderListener {
    }

    public interface ResultListener {
        void onSuccess();

        void onFailed();
    }

    public interface NavigationInterceptor {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        client.setClientConfig(new AdWebViewClient.ClientConfig(context));
        setWebViewClient(client);
        // the view's own see-through background, which a page's card fades
        setBackground(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    public AdWebViewClient.ClientConfig getClientConfig() {
        return client.getClientConfig();
    }

    public void setClientConfig(AdWebViewClient.ClientConfig config) {
        client.setClientConfig(config);
    }

    public void onActivityCreate() {
        onResume();
    }

    public void onActivityDestroy() {
        client.destroy();
        destroy();
    }

    /** The page is done with: the web view stops and is destroyed. */
    public void release() {
        stopLoading();
        destroy();
    }
}
