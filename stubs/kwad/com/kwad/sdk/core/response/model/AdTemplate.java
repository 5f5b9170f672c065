/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.response.model.AdTemplate (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdTemplateJsonParser).
 */
package com.kwad.sdk.core.response.model;

public class AdTemplate extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mOriginJString;
    public long posId;
    public int adStyle;
    public int type;
    public int subType;
    public int defaultType;
    public int contentType;
    /** Never null: the handlers read its size directly. */
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo> adInfoList = new java.util.ArrayList<>();
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;
    public long mBidEcpm;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public int swipeAngle;
    public boolean converted;
    public boolean fromCache;
    public long requestStartTime;
    public long loadDataTime;
    public long showStartTime;
    public long addStartTime;
    public long showTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public com.kwad.sdk.core.response.model.AdStatusInfo mAdStatusInfo;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public boolean isNativeRewardPreview;
    public boolean mInstallApkFromSDK;
    public boolean mInstallApkFormUser;
    public boolean mClickOpenAppStore;
    public String mDataLoadTraceElement;
    public String mDataCacheTraceElement;
    public int downLoadType;

    public String getUniqueId() {
        return mUniqueId;
    }

    // how the ad's video was pre-loaded (InterstitialPreloader): size in bytes, type (1 none, 2 disk, 3 proxy), status (1 ok, 2 failed)
    public transient long downloadSize;
    public transient int downloadType;
    public transient int downloadStatus;

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /** Where the ad's app install came from (set by the download notification). */
    public transient String installFrom;
}
