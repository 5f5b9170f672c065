/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): a video's play window (start duration, total duration, the cached size it needs), written from the SDK's BaseVideoController. */
package com.bykv.vk.openvk.component.video.api.model;

public class VideoMeta {
    public double getDuration() {
        return 0d;
    }

    public double getTotalDuration() {
        return 0d;
    }

    public int getMinCachedSize() {
        return 0;
    }
}
