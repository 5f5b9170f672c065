/*
 * Stands for the Kuaishou ad SDK's page-info JS handler (com.kwad.components.core.webview.jshandler.JsPageInfoHandler),
 * an SDK internal not in this tree: registered on a web page's bridge with the page's state (the stand-in takes
 * the call and answers nothing); and its payload: the ad answer a page is given, written as the answer's JSON.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONObject;

public final class JsPageInfoHandler implements WebViewHandler {
    private final WebViewContext webViewContext;

    public JsPageInfoHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @Override
    public String getKey() {
        return "JsPageInfoHandler";
    }

    public static final class PageInfo implements JsonModel {
        private final AdResultData resultData;

        public PageInfo(AdResultData resultData) {
            this.resultData = resultData;
        }

        @Override
        public void parseJson(JSONObject json) {
            if (json != null && resultData != null) {
                resultData.parseJson(json);
            }
        }

        @Override
        public JSONObject toJson() {
            return resultData == null ? new JSONObject() : resultData.toJson();
        }
    }
}
