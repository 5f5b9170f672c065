/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): a video controller's play state as its video view asks it (written from its implementer, the SDK's BaseVideoController). */
package com.bykv.vk.openvk.component.video.api.control;

import com.bykv.vk.openvk.component.video.api.PlayerEngine;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;

public interface PlayerCallback {
    long getCurrentPosition();

    void setCurrentPosition(long position);

    long getVideoDuration();

    long getTotalPlayTime();

    PlayerEngine getMediaPlayer();

    SurfaceHost getSurfaceHost();

    MultiProcessState getMultiProcessState();

    boolean isFinished();

    void setPlayPosition(long position);

    boolean isStopped();

    void setStopped(boolean stopped);

    boolean isMuted();

    void setMuted(boolean muted);

    void setSoundOn(boolean soundOn);

    boolean isVideoComplete();

    void setBufferedPosition(long position);

    boolean isUserPaused();

    boolean isPlayError();

    boolean isVisible();

    long getBufferedPosition();

    boolean isReplay();
}
