/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): one play request (cache folder, the video and its backup, player type); there is no player here. */
package com.bykv.vk.openvk.component.video.api.model;

public class VideoPlayback {
    private final String cacheDir;
    private final VideoInfo videoInfo;
    private final VideoInfo backupVideoInfo;
    private final int playerType;
    private final int backupMode;
    private int videoScene;
    private boolean customVideo;

    public VideoPlayback(String cacheDir, VideoInfo videoInfo, VideoInfo backupVideoInfo, int playerType, int backupMode) {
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
}
