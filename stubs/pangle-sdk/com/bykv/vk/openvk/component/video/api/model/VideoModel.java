/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the read-only view of one video that the ad reports read. VideoInfo is its implementation. */
package com.bykv.vk.openvk.component.video.api.model;

public interface VideoModel {
    double getVideoDuration();

    String getVideoResolution();

    long getVideoSize();
}
