/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.PageStatusHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (PageStatusParser, TextParser).
 */
package com.kwad.components.core.webview.jshandler;

public class PageStatusHandler {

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
