/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.download.DownloadParams (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (DownloadParamsJsonParser).
 */
package com.kwad.sdk.core.download;

public class DownloadParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public String mVersion;
    public String mVersionCode;
    public long mAppSize;
    public String mFileMd5;
    public String mFileUrl;
    public String mAppIcon;
    public String mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public boolean downloadEnablePause;
    public int downloadPlace;
}
