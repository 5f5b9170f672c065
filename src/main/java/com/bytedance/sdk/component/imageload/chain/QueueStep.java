/*
 * Merges concurrent requests that share a request key. Each request is appended to the list for
 * its key in the task manager's pending map. Only a request that finds itself alone in that list
 * goes on to DispatchStep. Later ones set no next step and wait for ResultStep or ErrorStep to
 * deliver to the whole list.
 */
package com.bytedance.sdk.component.imageload.chain;

import com.bytedance.sdk.component.imageload.core.ImageRequest;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class QueueStep extends ChainStep {


    @Override
    public void process(ImageRequest task) {
        String taskKey = task.getRequestKey();
        Map<String,List<ImageRequest>> cacheTaskList=task.getTaskManager().getPendingRequests();
        //执行保存到列表操作
        List<ImageRequest> tasks = null;
        synchronized (cacheTaskList){
            tasks=cacheTaskList.get(taskKey);
          if(tasks==null){
              tasks=new LinkedList<>();
          }
        }
        synchronized (tasks){
            tasks.add(task);
            cacheTaskList.put(taskKey,tasks);
            // A size of one means this task is the only one waiting under the key, so it performs
            // the load for everyone who joins later.
            if(tasks.size()<=1){
                task.setStep(new DispatchStep());
             }
        }
    }

    @Override
    public String name() {
        return StringDecodeKt.decodeString(new byte[]{},151);
    }
}
