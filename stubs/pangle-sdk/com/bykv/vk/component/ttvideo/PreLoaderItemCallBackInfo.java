/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.component.ttvideo;

/** What happened to a preload task (2 finished, 3 failed, 5 progress). */
public class PreLoaderItemCallBackInfo {
    private final int key;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
