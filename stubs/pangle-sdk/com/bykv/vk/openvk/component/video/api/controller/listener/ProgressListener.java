/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): told a playing video's progress (written from its implementer, the SDK's NativeVideoAdController). */
package com.bykv.vk.openvk.component.video.api.controller.listener;

public interface ProgressListener {
    void onProgressUpdate(long currentPosition, long duration);
}
