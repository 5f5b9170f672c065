/*
 * Ends a chain with a failure. It sets a LoadFailure as the task's step, then reports the code,
 * message and cause to every request waiting under the same request key in the pending map. It
 * then empties and removes that entry. A request with no pending entry is notified alone.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.ImageCallback;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.LoadFailure;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;
import java.util.Map;

public class ErrorStep extends ChainStep {


    private int code;

    private String message;

    private Throwable cause;


    public ErrorStep(int code,String message,Throwable e){
        this.code=code;
        this.message=message;
        this.cause = e;
    }

    @Override
    public void process(ImageRequest task) {
        task.setStep(new LoadFailure(code,message,cause));
        String taskKey = task.getRequestKey();
        Map<String,List<ImageRequest>> cacheTaskList=task.getTaskManager().getPendingRequests();
        List<ImageRequest> tasks = cacheTaskList.get(taskKey);
        if(tasks==null){
            deliverError(task);
            return;
        }
        // Holding the list's lock keeps delivery, clearing and removal together against QueueStep,
        // which appends under the same lock.
        synchronized (tasks){
            for(ImageRequest t:tasks){
                deliverError(t);
            }
            tasks.clear();
            cacheTaskList.remove(taskKey);
        }

    }

    /**
     * A request without a callback is skipped, but it still leaves the list with the others.
     */
    private void deliverError(ImageRequest task) {
        ImageCallback listener = task.getCallback();
        if(listener!=null){
            listener.onFailed(code,message,cause);
        }
    }

    @Override
    public String name() {
        return NativeStringDecoder.decodeString(new byte[]{},227);
    }
}
