/*
 * Fetches the image through the task manager's NetworkClient and routes the outcome. A 200
 * response hands its body bytes to DecodeSelectStep with the response attached. It also writes
 * them to the disk cache in this call when enabled, and to the local cache on the executor. Any
 * other status becomes an ErrorStep with the response's code and message, using the body as the
 * cause when it is a Throwable. An exception thrown while building or running the request, or
 * during the disk write, ends in an ErrorStep with code 1004.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.CacheSettings;
import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.NetworkClient;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.TaskManager;
import com.bytedance.sdk.component.imageload.net.NetRequest;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class NetworkFetchStep extends ChainStep {


    @Override
    public void process(ImageRequest task) {
        //执行网络请求请求数据
        TaskManager taskManager = task.getTaskManager();
        NetworkClient executor=taskManager.getNetworkClient();
        // The flag is cleared first so it stays false when the call throws before any response
        // exists.
        task.setCacheHit(false);
        try{
            NetRequest fn=new NetRequest(task.getUrl(),task.getHeaders(),task.getParams(),task.getEventListener());
            NetResponse result=executor.call(fn);
            int code=result.getCode();
            task.setCacheHit(result.isCacheHit());
            if(result.getCode()==200){
                // A 200 body is cast to a byte array; a body of another type throws here and lands
                // in the 1004 handler.
                byte[] data=(byte[]) result.getBody();
                // If the disk write below throws, the catch replaces this step with a 1004 error.
                task.setStep(new DecodeSelectStep(data,result));
                String key = task.getRawKey();
                CacheSettings settings=task.getCacheSettings();
                if(settings.isDiskCacheEnabled()) {
                    taskManager.getDiskCache(task.getCacheSettings()).put(key, data);
                }
                // The local cache write runs later on the executor, so the chain does not wait for
                // it and its exceptions never reach the catch below.
                taskManager.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        if(settings.isLocalCacheEnabled()) {
                            taskManager.getLocalCache(task.getCacheSettings()).put(key, data);
                        }
                    }
                });
            }else{
                //请求数据不成功是，将http请求得内容转换为异常
                taskManager.getLogger();
                String.valueOf(result);
                Throwable cause = null;
                Object body = result.getBody();
                // The cause stays null unless the failed response's body is itself a Throwable.
                if(body instanceof Throwable){
                    cause=(Throwable)body;
                }
                fail(code,result.getMessage(),cause,task);
            }
        }catch (Throwable e){
            fail(1004, NativeStringDecoder.decodeString(new byte[]{},39),e,task);
        }
    }

    /**
     * Network failures are never retried: every one ends in an ErrorStep carrying the given
     * status.
     */
    private void fail(int statusCode, String statusMsg, Throwable e, ImageRequest task) {
        task.setStep(new ErrorStep(statusCode,statusMsg,e));
    }

    @Override
    public String name() {
        return StringDecodeKt.decodeString(new byte[]{},195);
    }
}
