/*
 * Picks the first source to try for a request. The bitmap memory cache comes first when enabled,
 * then the local cache when enabled, and otherwise the network. Null settings go straight to the
 * network. When both caches are enabled, the memory cache wins, and its step falls through to the
 * byte sources itself.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.CacheSettings;
import com.bytedance.sdk.component.imageload.core.ImageRequest;

import app.codec.strings.StringDecodeKt;

public class DispatchStep extends ChainStep {

    @Override
    public void process(ImageRequest task) {
        //根据缓存方式派发
        CacheSettings cacheSettings= task.getCacheSettings();
        if(cacheSettings!=null){
            if(cacheSettings.isBitmapCacheEnabled()){
                task.setStep(new MemoryCacheStep());
                return;
            }
            if(cacheSettings.isLocalCacheEnabled()){
                task.setStep(new LocalLoadStep());
                return;
            }
        }
        task.setStep(new NetworkFetchStep());
    }

    @Override
    public String name() {
        return StringDecodeKt.decodeString(new byte[]{},2);
    }
}
