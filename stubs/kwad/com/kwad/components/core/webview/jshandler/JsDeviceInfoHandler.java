/*
 * Stands for the Kuaishou ad SDK's JS handler com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler (the page's ask for the device's info),
 * an SDK internal not in this tree: registered on a web page's bridge with the page's state; the stand-in
 * takes the call and answers nothing. Subclasses may take a page's action (its type and payload), add to
 * its ad log and report it: the stand-in hands no action on, so these hooks do nothing here.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

public class JsDeviceInfoHandler implements WebViewHandler {
    protected final WebViewContext webViewContext;

    public JsDeviceInfoHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "JsDeviceInfoHandler";
    }

    public static class ActionData {
        private int actionType;
        private String payload;

        public int getActionType() {
            return actionType;
        }

        public String getPayload() {
            return payload;
        }
    }

    public void handleAction(ActionData actionData) {
    }

    public void fillAdLog(AdLogBuilder adLogBuilder) {
    }

    public void reportAdLog(boolean isComplete, AdTemplate adTemplate, org.json.JSONObject impExtDataJson,
            AdLogBuilder adLogBuilder) {
    }
}
