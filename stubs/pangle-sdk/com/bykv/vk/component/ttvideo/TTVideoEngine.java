/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.component.ttvideo;

/** The player engine's cache and preloader: nothing is cached, and an added task finishes at once. */
public final class TTVideoEngine {
    private TTVideoEngine() {
    }

    /** The cache facts of a video; none here. */
    public static DataLoaderHelper.DataLoaderCacheInfo getCacheInfoByFilePath(String key, String filePath) {
        return null;
    }

    public static void addTask(PreloaderURLItem item) {
        if (item.getCallBackListener() != null) {
            item.getCallBackListener().preloadItemInfo(new PreLoaderItemCallBackInfo(2));
        }
    }
}
