// Stand-in for the app-download library's download model (outside code, not in this tree): what the
// SDK's DownloadApi (core.fc.download.DownloadAdHelper) reads of one download.
package com.ss.android.adload.api.model;

public class DownloadModel {
    private final String fileName;
    private final String appName;
    private final String savePath;
    private final String packageName;
    private final long createTime;

    public DownloadModel(String fileName, String appName, String savePath, String packageName, long createTime) {
        this.fileName = fileName;
        this.appName = appName;
        this.savePath = savePath;
        this.packageName = packageName;
        this.createTime = createTime;
    }

    public String getFileName() { return fileName; }
    public String getAppName() { return appName; }
    public String getSavePath() { return savePath; }
    public String getPackageName() { return packageName; }
    public long getCreateTime() { return createTime; }
}
