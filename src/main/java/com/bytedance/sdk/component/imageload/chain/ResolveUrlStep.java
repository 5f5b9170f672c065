/*
 * Computes both cache keys with the task manager's KeyResolver when the request has no bitmap key
 * yet, then moves on to QueueStep. A request that already has a bitmap key keeps both keys as they
 * are.
 */
package com.bytedance.sdk.component.imageload.chain;

import android.text.TextUtils;

import com.bytedance.sdk.component.imageload.KeyResolver;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.TaskManager;
import com.natives.codec.strings.NativeStringDecoder;

public class ResolveUrlStep extends ChainStep {

    @Override
    public void process(ImageRequest task) {
        // TextUtils.isEmpty treats null and the empty string alike, so either one triggers key
        // resolution.
        if(TextUtils.isEmpty(task.getBitmapKey())) {
            TaskManager taskManager = task.getTaskManager();
            KeyResolver urlResolver = taskManager.getKeyResolver();
            task.setBitmapKey(urlResolver.resolveBitmapKey(task));
            task.setRawKey(urlResolver.resolveRawKey(task));
        }
        //装配QueueStep
        task.setStep(new QueueStep());
    }

    @Override
    public String name() {
        return NativeStringDecoder.decodeString(new byte[]{},61);
    }
}
