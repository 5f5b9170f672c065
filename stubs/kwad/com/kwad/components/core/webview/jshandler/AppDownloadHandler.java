/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.AppDownloadHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DownloadStatusJsonParser, WebViewParamsJsonParser).
 */
package com.kwad.components.core.webview.jshandler;

public class AppDownloadHandler {

    public static class DownloadProgress extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int subStatus;
    }

    public static class JsHandlerParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String url;
        public String packageName;
    }
}
