/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.component.ttvideo;

/** The player's data loader facts. */
public final class DataLoaderHelper {
    private DataLoaderHelper() {
    }

    /** How much of a video is cached from its start, and its full size. */
    public static class DataLoaderCacheInfo {
        public long mCacheSizeFromZero;
        public long mMediaSize;
    }
}
