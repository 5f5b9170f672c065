/*
 * Decodes encoded image bytes into a Bitmap using the decoder the task manager picks for the
 * request. On success it hands the task to a ResultStep and stores the bitmap in the memory cache
 * under the bitmap key. Listener events 10 and 11 bracket the decode. A null bitmap or any thrown
 * error sends the task back to a network fetch when there was no network response, meaning the
 * bytes came from a cache. Otherwise it ends in an ErrorStep with code 1002.
 */
package com.bytedance.sdk.component.imageload.chain;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.imageload.LoadEventListener;
import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.TaskManager;
import com.bytedance.sdk.component.imageload.core.decode.BitmapDecoder;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class DecodeBytesStep extends ChainStep {

    /**
     * Encoded image bytes, taken from a network body or from a cache.
     */
    private byte[] data;

    /**
     * Network response that carried the bytes; it is null when they were read from a disk or local
     * cache, and that choice decides how fail recovers.
     */
    private NetResponse options;

    public DecodeBytesStep(byte[] data,NetResponse options) {
        this.data = data;
        this.options = options;
    }

    @Override
    public void process(ImageRequest task) {
        TaskManager taskManager = task.getTaskManager();
        // The decoder is looked up outside the try, so an exception here is not turned into a 1002
        // error.
        BitmapDecoder imageDecoder = taskManager.getDecoder(task);
        try{
            LoadEventListener listener = task.getEventListener();
            if(listener!=null){
                listener.onEvent(10,null);
              }
            Bitmap bitmap = imageDecoder.decode(data);
            if(bitmap!=null){
                // The next step is set before the cache write; its payload is the decoded bitmap,
                // with false as the final flag.
                task.setStep(new ResultStep(bitmap,data,options,false));
                String key = task.getBitmapKey();
                taskManager.getBitmapCache(task.getCacheSettings()).put(key,bitmap);
            }else{
                fail(1002, StringDecodeKt.decodeString(new byte[]{},35),null,task);
              }

             // Event 11 fires after either outcome and carries the bitmap, or null when decoding
             // gave nothing.
             if(listener!=null){
                listener.onEvent(11,bitmap);
               }
        }catch (Throwable e){
            fail(1002, new StringBuilder(StringDecodeKt.decodeString(new byte[]{},92))
                .append(e.getMessage()).toString(),e,task);
        }
    }

    /**
     * Cached bytes that fail to decode lead to a refetch from the network, while bytes that came
     * from the network end the chain with an error.
     */
    private void fail(int errorCode,String errorMsg,Throwable e, ImageRequest request) {
        if(options==null){
            request.setStep(new NetworkFetchStep());
        }else{
            request.setStep(new ErrorStep(errorCode,errorMsg,e));
        }
    }

    @Override
    public String name() {
        return NativeStringDecoder.decodeString(new byte[]{},34);
    }
}
