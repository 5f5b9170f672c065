/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.a.DownloadInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DownloadInfoParser).
 */
package com.kwad.sdk.commercial.a;

public class DownloadInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int status;
    public String url;
    public String filePath;
    public String downloadId;
    public String packageName;
    public String errorMsg;
    public long fileSize;
    public long downloadTime;
    public long costTime;
    public int errorCode;
    public int retryCount;
}
