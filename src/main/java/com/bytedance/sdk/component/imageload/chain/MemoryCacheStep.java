/*
 * Looks for an already decoded Bitmap under the bitmap key. It searches either across all
 * registered bitmap caches or in the one cache for the request's settings. Only result types 1 and
 * 2 search; every other type is treated as a miss. A hit finishes with a ResultStep that carries
 * only the bitmap. A miss goes on to DiskCacheStep when disk caching is enabled, and otherwise to
 * LocalLoadStep.
 */
package com.bytedance.sdk.component.imageload.chain;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.imageload.BitmapCache;
import com.bytedance.sdk.component.imageload.core.ImageRequest;
import com.bytedance.sdk.component.imageload.core.TaskManager;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Collection;

public class MemoryCacheStep extends ChainStep {

    private Bitmap loadFromMemory(ImageRequest task) {
        TaskManager taskManager = task.getTaskManager();
        return taskManager.getBitmapCache(task.getCacheSettings()).get(task.getBitmapKey());
    }

    private Bitmap loadFromPool(ImageRequest task) {
        TaskManager taskManager = task.getTaskManager();
        Collection<BitmapCache> poolList = taskManager.getBitmapCaches();
        if (poolList == null) {
            return null;
        }
        Bitmap bitmap = null;
        // Caches are checked in iteration order and the search stops at the first non-null bitmap.
        for (BitmapCache memoryPool : poolList) {
            bitmap = memoryPool.get(task.getBitmapKey());
            if (bitmap != null) {
                break;
            }
        }
        return bitmap;
    }

    @Override
    public void process(ImageRequest task) {
        int imageType = task.getResultType();
        Bitmap bitmap = null;
        // Type 3 wants bytes, which these bitmap caches cannot supply, so it skips straight to the
        // byte sources below.
        if (imageType == 2 || imageType == 1) {
            if (task.isLookupAllCaches() || task.getCacheSettings().isLookupAllCaches()) {
                bitmap = loadFromPool(task);
            } else {
                bitmap = loadFromMemory(task);
            }
        }
        if (bitmap == null) {
            if (task.getCacheSettings().isDiskCacheEnabled()) {
                task.setStep(new DiskCacheStep());
            } else {
                task.setStep(new LocalLoadStep());
            }
        } else {
            // A memory hit has neither raw bytes nor a network response, so both are null and the
            // last flag is false.
            task.setStep(new ResultStep(bitmap, null, null, false));
        }
    }

    @Override
    public String name() {
        return NativeStringDecoder.decodeString(new byte[]{},190);
    }
}
