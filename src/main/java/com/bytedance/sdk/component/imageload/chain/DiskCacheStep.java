/*
 * Looks up encoded bytes by raw key in the disk cache. A miss moves on to LocalLoadStep. A hit
 * goes to DecodeSelectStep with no response, so a later decode failure refetches from the network.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.core.ImageRequest;

import app.codec.strings.StringDecodeKt;

public class DiskCacheStep extends ChainStep {

    @Override
    public void process(ImageRequest task) {
        byte[] data = task.getTaskManager().getDiskCache(task.getCacheSettings()).get(task.getRawKey());
        if(data==null){
            task.setStep(new LocalLoadStep());
            return;
        }
        task.setStep(new DecodeSelectStep(data,null));
    }

    @Override
    public String name() {
        return StringDecodeKt.decodeString(new byte[]{},228);
    }
}
