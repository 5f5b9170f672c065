/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.DownloadProgressHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DownloadProgressParser).
 */
package com.kwad.components.core.webview.jshandler;

public class DownloadProgressHandler {

    public static class DownloadProgress extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
}
