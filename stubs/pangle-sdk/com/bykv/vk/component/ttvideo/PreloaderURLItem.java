/* Stands for a part of the video player SDK that the Pangle SDK drives (com.bykv.vk: the TTVideoEngine cache/preloader and the video API types), with the members that the carried component/video classes call. There is no player engine here: the cache is empty and a preload task finishes at once. */
package com.bykv.vk.component.ttvideo;

/** One preload task: the video key, how many bytes to cache, its URLs and file. */
public class PreloaderURLItem {
    private final String key;
    private final long preloadSize;
    private final String[] urls;
    private final String filePath;
    private IPreLoaderItemCallBackListener listener;

    public PreloaderURLItem(String key, String videoId, long preloadSize, String[] urls, String filePath) {
        this.key = key;
        this.preloadSize = preloadSize;
        this.urls = urls;
        this.filePath = filePath;
    }

    public String getKey() {
        return key;
    }

    public long getPreloadSize() {
        return preloadSize;
    }

    public String[] getUrls() {
        return urls;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }

    public IPreLoaderItemCallBackListener getCallBackListener() {
        return listener;
    }
}
