/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): told a video's load, start, pause, resume, end and error (written from its implementer, the SDK's NativeVideoAdController). */
package com.bykv.vk.openvk.component.video.api.status;

public interface VideoStatusListener {
    void onVideoLoad();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoError(int code, int extra);
}
