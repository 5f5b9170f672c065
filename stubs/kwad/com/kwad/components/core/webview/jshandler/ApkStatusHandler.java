/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.ApkStatusHandler), an SDK
 * internal not in this tree: the ad app's download state for a page, told to the given listener; no download runs
 * here, so it is never told.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.sdk.core.download.listener.SimpleApkDownloadListener;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class ApkStatusHandler implements WebViewHandler {
    public ApkStatusHandler(WebViewContext webViewContext, ApkDownloadHelper downloadHelper, SimpleApkDownloadListener listener) {
    }

    @Override
    public String getKey() {
        return "apkStatus";
    }
}
