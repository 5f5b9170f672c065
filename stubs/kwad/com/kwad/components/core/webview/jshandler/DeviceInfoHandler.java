/*
 * Stands for the Kuaishou ad SDK's page handler (com.kwad.components.core.webview.jshandler.DeviceInfoHandler), an SDK internal
 * not in this tree: the device info a page asks for (none is answered here).
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class DeviceInfoHandler implements WebViewHandler {
    private final WebViewContext webViewContext;

    public DeviceInfoHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "deviceInfo";
    }
}
