/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk, not in this tree): the player SDK's preloader, which the splash video loader makes sure exists before it preloads (written from SplashVideoLoader: it only asks for the instance). */
package com.bykv.vk.openvk.component.video.preload;

public final class VideoPreloader {
    private static final VideoPreloader INSTANCE = new VideoPreloader();

    private VideoPreloader() {
    }

    public static VideoPreloader getInstance() {
        return INSTANCE;
    }
}
