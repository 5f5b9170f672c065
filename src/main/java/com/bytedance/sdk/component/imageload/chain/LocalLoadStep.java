/*
 * Reads encoded image bytes by raw key from local storage. When the request or its settings ask to
 * look up all caches, it tries every registered LocalStore; otherwise it uses the single local
 * cache chosen for the settings. A miss goes to the network. A hit goes to DecodeSelectStep with
 * no response, and is also copied into the disk cache when disk caching is enabled.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.CacheSettings;
import com.bytedance.sdk.component.imageload.LocalCache;
import com.bytedance.sdk.component.imageload.LocalStore;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.TaskManager;

import java.util.Collection;

import app.codec.strings.StringDecodeKt;

public class LocalLoadStep extends ChainStep {

    /**
     * Returns null when the task manager has no local cache for these settings; the cast expects a
     * byte array stored under the key.
     */
    private byte[] readCache(ImageRequest task,String taskKey) {
        TaskManager taskManager= task.getTaskManager();
        LocalCache cache = taskManager.getLocalCache(task.getCacheSettings());
        if(cache==null){
            return null;
        }
        byte[] data=(byte[]) cache.get(taskKey);
        return data;
    }

    @Override
    public void process(ImageRequest task) {
        String taskKey = task.getRawKey();
        CacheSettings cacheSettings=task.getCacheSettings();
        //读取缓存池
        byte[] data=null;
        // The settings are dereferenced without a null check, so this step needs non-null
        // CacheSettings.
        if(task.isLookupAllCaches()||cacheSettings.isLookupAllCaches()){
            data=readFromPool(task,taskKey);
        }else{
            data=readCache(task,taskKey);
        }
        if(data==null){
            task.setStep(new NetworkFetchStep());
        }else{
            task.setStep(new DecodeSelectStep(data,null));
            if(cacheSettings.isDiskCacheEnabled()) {
                task.getTaskManager().getDiskCache(cacheSettings).put(taskKey, data);
            }
        }
    }

    /**
     * Stores are tried in the collection's iteration order and the first non-null array wins; a
     * null collection or no hit returns null.
     */
    private byte[] readFromPool(ImageRequest task, String taskKey) {
        TaskManager taskManager= task.getTaskManager();
        taskManager.getLocalCache(task.getCacheSettings());
        Collection<LocalStore> poolList = taskManager.getLocalStores();
        if(poolList==null){
            return null;
        }
        byte[] data=null;
        for(LocalStore memoryPool:poolList){
            data=memoryPool.get(taskKey);
            if(data!=null){
                break;
            }
        }
        return data;
    }

    @Override
    public String name() {
        return StringDecodeKt.decodeString(new byte[]{},1);
    }
}
