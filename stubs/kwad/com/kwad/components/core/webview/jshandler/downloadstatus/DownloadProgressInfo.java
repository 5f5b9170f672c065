/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.downloadstatus.DownloadProgressInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DownloadProgressInfoParser).
 */
package com.kwad.components.core.webview.jshandler.downloadstatus;

public class DownloadProgressInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public double progress;
    public int status;
    public long totalBytes;
    public long soFarBytes;
    public double speed;
}
