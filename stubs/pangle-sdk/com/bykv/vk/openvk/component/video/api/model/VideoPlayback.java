/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): one play request (cache folder, the video and its backup, player type); there is no player here. The reports read it as the played video's description (api.m.qv: its extra info JSON, the video's key and size); its load settings and named extras are kept as set; the play settings nothing sets read as none. */
package com.bykv.vk.openvk.component.video.api.model;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayback extends com.bykv.vk.openvk.component.video.api.m.qv {
    private final String cacheDir;
    private final VideoInfo videoInfo;
    private final VideoInfo backupVideoInfo;
    private final int playerType;
    private final int backupMode;
    private int videoScene;
    private boolean customVideo;
    private final Map<String, Object> extras = new HashMap<>();
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;

    public VideoPlayback(String cacheDir, VideoInfo videoInfo, VideoInfo backupVideoInfo, int playerType, int backupMode) {
        super(new JSONObject(), videoInfo == null ? null : videoInfo.getCacheKey(),
                videoInfo == null ? 0 : videoInfo.getWidth(), videoInfo == null ? 0 : videoInfo.getHeight());
        this.cacheDir = cacheDir;
        this.videoInfo = videoInfo;
        this.backupVideoInfo = backupVideoInfo;
        this.playerType = playerType;
        this.backupMode = backupMode;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoScene(int videoScene) {
        this.videoScene = videoScene;
    }

    public void setCustomVideo(boolean customVideo) {
        this.customVideo = customVideo;
    }

    // for the video preload and its reports (VideoPlayController, VideoEventReporter, SplashVideoLoader)
    public VideoInfo getBackupVideoInfo() { return backupVideoInfo; }
    /** Whether the backup video plays in place of the first: nothing switches here. */
    public boolean isBackupSource() { return false; }
    public String getCacheDir() { return cacheDir; }
    public String getCacheKey() { return videoInfo == null ? null : videoInfo.getCacheKey(); }
    /** The video's file in the cache folder, named by its key. */
    public String getFileName() { return getCacheKey(); }
    public String getUrl() { return videoInfo == null ? null : videoInfo.getUrl(); }
    public int getPlayerType() { return playerType; }
    public int getPreloadSize() { return videoInfo == null ? 0 : videoInfo.getPreloadSize(); }
    public boolean isPreloadAll() { return videoInfo != null && videoInfo.isFullBuffer(); }
    public long getFileSize() { return videoInfo == null ? 0L : videoInfo.getFileSize(); }
    public int getCacheState() { return videoInfo == null ? 0 : videoInfo.getCacheStatus(); }
    public void setCacheStatus(int cacheStatus) { if (videoInfo != null) videoInfo.setCacheStatus(cacheStatus); }
    /** The JSON of extra info that the preload writes its plugin result into. */
    public JSONObject getExtraInfo() { return vf(); }
    public void putExtra(String key, Object value) { extras.put(key, value); }
    public Object getExtra(String key) { return extras.get(key); }
    /** A tag set on the request: nothing sets one here. */
    public Object getTag(String key) { return null; }
    public void setConnectTimeout(int timeout) { this.connectTimeout = timeout; }
    public void setReadTimeout(int timeout) { this.readTimeout = timeout; }
    public void setWriteTimeout(int timeout) { this.writeTimeout = timeout; }
    /** The load's HTTP status: no load answered here. */
    public int getStatusCode() { return 0; }
    /** Mute state: unknown (-1) until a player reports it. */
    public int getMuteState() { return -1; }
    public boolean allowPlayOnWifi() { return false; }
    public int getMaxPlayTime() { return 0; }
    public long getWifiPlayTime() { return 0L; }
    public int getPlayThreshold() { return 0; }

    // (for core.component.preload) put = putExtra (AdPreloader's name for it); no priority kept
    public void put(String key, Object value) { putExtra(key, value); }
    public void setPriority(int priority) { }

    // (for core.video.controller.BaseVideoController) no play window; addExtra = putExtra;
    // the cache it plays from is its player's (MediaCacheManager.getPlayer takes the player type)
    public VideoMeta getVideoMeta() { return null; }
    public void addExtra(String key, Object value) { putExtra(key, value); }
    public int getCacheType() { return getPlayerType(); }
}
