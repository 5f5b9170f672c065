// Stand-in for the Pangle SDK's own missing internals (obfuscated name): a file download request as the reward
// video preloader (core.component.reward.vf.vf.vf) drives it: the SDK's ResumableDownloader under
// its obfuscated names (url, folder and file name, start).
package com.bytedance.sdk.component.v.s;

import com.bytedance.sdk.component.http.ResumableDownloader;

public class s {
    private final ResumableDownloader downloader;

    public s(ResumableDownloader downloader) {
        this.downloader = downloader;
    }

    public void vf(String url) {
        downloader.setUrl(url);
    }

    public void vf(String dir, String name) {
        downloader.setFilePaths(dir, name);
    }

    public void vf(com.bytedance.sdk.component.v.vf.vf callback) {
        downloader.startDownload(callback);
    }
}
