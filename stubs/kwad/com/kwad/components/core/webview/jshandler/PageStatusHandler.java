/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.PageStatusHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (PageStatusParser, TextParser).
 */
package com.kwad.components.core.webview.jshandler;

public class PageStatusHandler implements com.kwad.sdk.core.webview.bridge.WebViewHandler {
    private final Listener listener;
    private final String url;

    /** As a page handler: told the page's load status (1 ready), for the page at the url. */
    public PageStatusHandler(Listener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public PageStatusHandler() {
        this(null, null);
    }

    @Override
    public String getKey() {
        return "pageStatus";
    }

    @Override
    public void handleJsCall(String data, com.kwad.sdk.core.webview.bridge.WebViewCallback callback) {
        if (listener == null) {
            return;
        }
        PageStatus status = new PageStatus();
        try {
            status.status = new org.json.JSONObject(data).optInt("status");
        } catch (org.json.JSONException e) {
            status.status = 0;
        }
        listener.onPageStatus(status);
    }

    public interface Listener {
        void onPageStatus(PageStatus pageStatus);
    }

    public static class PageStatus {
        public int status;
    }

    public static class StatusParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int showTime;
        public int hideTime;
        public int duration;
        public String tagTip;
    }

    public static class TextParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String content;
    }
}
