// Stand-in for the app-download library's download task info (outside code, not in this tree): what
// the SDK's DownloadApi (core.fc.download.DownloadAdHelper) reads of a task: its URL and status.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final String url;
    private final int status;

    public DownloadInfo(String url, int status) {
        this.url = url;
        this.status = status;
    }

    public String getUrl() { return url; }
    public int getStatus() { return status; }
}
