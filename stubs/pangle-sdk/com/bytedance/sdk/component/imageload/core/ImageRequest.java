/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.core;

import com.bytedance.sdk.component.imageload.CacheSettings;
import com.bytedance.sdk.component.imageload.ImageCallback;
import com.bytedance.sdk.component.imageload.LoadEventListener;
import com.bytedance.sdk.component.imageload.chain.ResolveUrlStep;
import com.bytedance.sdk.component.imageload.chain.Step;

import java.util.HashMap;
import java.util.Map;

/**
 * One image load. run() starts the chain at ResolveUrlStep; each step sets the next one, and the load
 * ends when a step sets none. Result types: 1 or 2 a bitmap, 3 the raw bytes.
 */
public class ImageRequest implements Runnable {
    private final String url;
    private final int resultType;
    private final TaskManager taskManager;
    private final CacheSettings cacheSettings;
    private final ImageCallback callback;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private LoadEventListener eventListener;
    private boolean lookupAllCaches;
    private String bitmapKey;
    private String rawKey;
    private boolean cacheHit;
    private int dataSize;
    private Step step;

    public ImageRequest(String url, int resultType, TaskManager taskManager, CacheSettings cacheSettings, ImageCallback callback) {
        this.url = url;
        this.resultType = resultType;
        this.taskManager = taskManager;
        this.cacheSettings = cacheSettings;
        this.callback = callback;
    }

    @Override
    public void run() {
        Step current = new ResolveUrlStep();
        while (current != null) {
            step = null;
            current.process(this);
            current = step;
        }
    }

    public void setStep(Step step) {
        this.step = step;
    }

    public String getUrl() {
        return url;
    }

    public int getResultType() {
        return resultType;
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

    public CacheSettings getCacheSettings() {
        return cacheSettings;
    }

    public ImageCallback getCallback() {
        return callback;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public LoadEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(LoadEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public boolean isLookupAllCaches() {
        return lookupAllCaches;
    }

    public String getBitmapKey() {
        return bitmapKey;
    }

    public void setBitmapKey(String bitmapKey) {
        this.bitmapKey = bitmapKey;
    }

    public String getRawKey() {
        return rawKey;
    }

    public void setRawKey(String rawKey) {
        this.rawKey = rawKey;
    }

    /** The key under which equal loads in flight wait for one answer. */
    public String getRequestKey() {
        return bitmapKey;
    }

    public boolean isCacheHit() {
        return cacheHit;
    }

    public void setCacheHit(boolean cacheHit) {
        this.cacheHit = cacheHit;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }
}
