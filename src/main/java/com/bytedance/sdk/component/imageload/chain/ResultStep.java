/*
 * Delivers a successful load to every request waiting under the same request key, or to this
 * request alone when it has no entry, then clears and removes that entry. Each request with a
 * callback gets the payload adapted to its result type. Type 3 needs raw bytes, taken from this
 * step or read from the disk cache. Type 2 decodes a byte payload into a bitmap. Other types get
 * the payload unchanged. The success value is built by ResultBuilder with the response headers and
 * the flag.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.CacheSettings;
import com.bytedance.sdk.component.imageload.ImageCallback;
import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.ResultBuilder;
import com.bytedance.sdk.component.imageload.core.decode.BitmapDecoder;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class ResultStep<T> extends ChainStep {

    private NetResponse options;

    private byte[] bytes;

    /**
     * Set from the fourth constructor argument: DecodeSelectStep passes its GIF check, while the
     * decode and memory-cache steps pass false; deliver forwards it to ResultBuilder.
     */
    private boolean cacheHit;

    /**
     * Either a decoded Bitmap or the encoded bytes, depending on which step built this one.
     */
    private T payload;

    public ResultStep(T object,byte[] rawData, NetResponse options,boolean fromCache){
        this.payload=object;
        this.options=options;
        this.cacheHit=fromCache;
        this.bytes=rawData;
    }


    /**
     * Headers exist only when a network response came with the data; cached results give null.
     */
    private Map<String,String> getHeaders(){
        if(options!=null){
            return options.getHeaders();
        }
        return null;
    }

    @Override
    public void process(ImageRequest task) {
        /*
        1、相同的请求如果同时请求，只会请求一次，然后把请求结果传递到所有请求上
         */
        String taskKey = task.getRequestKey();
        Map<String,List<ImageRequest>> cacheTaskList=task.getTaskManager().getPendingRequests();
        List<ImageRequest> tasks = cacheTaskList.get(taskKey);
        if(tasks==null){
            deliver(task);
            return;
        }
        synchronized (tasks){
            for(ImageRequest t:tasks){
                deliver(t);
            }
            tasks.clear();
            cacheTaskList.remove(taskKey);
        }
    }

    private void deliver(ImageRequest task) {
        ImageCallback listener = task.getCallback();
        int imageType=task.getResultType();
        if(listener!=null){
            T data = payload;
            if(imageType==3){
                CacheSettings settings= task.getCacheSettings();
                // Bytes read from disk are kept in the field, so later waiting requests reuse them
                // without another disk read.
                if(bytes==null&&settings.isDiskCacheEnabled()){
                    bytes=task.getTaskManager().getDiskCache(settings).get(task.getRawKey());
                }
                // Available bytes replace the payload, so a bytes request gets the raw bytes even
                // when the payload is a Bitmap.
                byte[] bytesD = bytes;
                if(bytesD!=null){
                    data=(T)bytesD;
                }
                // When no bytes are found anywhere and the payload is a Bitmap, the bytes request
                // fails with code 2000.
                if(!(data instanceof byte[])){
                    listener.onFailed(2000, NativeStringDecoder.decodeString(new byte[]{},221),new RuntimeException(NativeStringDecoder.decodeString(new byte[]{},93)));
                    return;
                }
            }else if(imageType==2){

                // Each waiting request decodes its own copy, because data starts from the payload
                // on every call; a decode exception fails only this request.
                if(data instanceof byte[]){
                    try {
                        BitmapDecoder decodeAdapter = task.getTaskManager().getDecoder(task);
                        data=(T)decodeAdapter.decode((byte[])data);
                    }catch (Throwable e){
                        listener.onFailed(2000, StringDecodeKt.decodeString(new byte[]{},99),e);
                        return;
                    }
                }
            }
            Map<String,String> headers = getHeaders();
            ResultBuilder result=new ResultBuilder();
            // A request without a callback receives nothing, but the caller still removes it from
            // the list.
            listener.onSuccess(result.build(task,data,headers,cacheHit));
        }
    }

    @Override
    public String name() {
        return StringDecodeKt.decodeString(new byte[]{},51);
    }
}
