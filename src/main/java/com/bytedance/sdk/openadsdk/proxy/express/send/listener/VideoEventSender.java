/*
 * Sends video playback events as SparseArray bundles to a Function, using the ids
 * VideoListenerFunction switches on, e.g. 152107 reaches onVideoAdComplete and 152106 reaches
 * onProgressUpdate. The callback is fixed at construction, and every method discards apply's
 * result.
 */
package com.bytedance.sdk.openadsdk.proxy.express.send.listener;

import android.util.SparseArray;

import java.util.function.Function;

import app.util.helpers.CommonUtils;
import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

// Key -99999987 carries the event id, key -99999985 the result type.
public class VideoEventSender {
    private final Function<SparseArray<Object>, Object> callback;

    public VideoEventSender(Function<SparseArray<Object>, Object> function) {
        // A null function falls back to PluginValueSetBuilder.DEFAULT_FUNCTION, so apply is never
        // called on null.
        this.callback = function == null ? PluginValueSetBuilder.DEFAULT_FUNCTION : function;
    }

    public void onVideoComplete() {
        // These events carry no positional values, so CommonUtils.putIntAndClass receives only the
        // event id, the two reserved keys and Void.class.
        SparseArray sparseArray = new SparseArray(2);
        CommonUtils.putIntAndClass(152107, sparseArray, -99999987, -99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onVideoPause() {
        SparseArray sparseArray = new SparseArray(2);
        // 152104 is the id VideoListenerFunction routes to onVideoAdPaused.
        CommonUtils.putIntAndClass(152104, sparseArray, -99999987, -99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onVideoContinue() {
        SparseArray sparseArray = new SparseArray(2);
        CommonUtils.putIntAndClass(152105, sparseArray, -99999987, -99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onVideoStartPlay() {
        SparseArray sparseArray = new SparseArray(2);
        CommonUtils.putIntAndClass(152103, sparseArray, -99999987, -99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onVideoLoad() {
        SparseArray sparseArray = new SparseArray(2);
        CommonUtils.putIntAndClass(152101, sparseArray, -99999987, -99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onVideoError(int i, int i2) {
        // Capacity 4 covers the two error codes plus the two reserved keys.
        SparseArray sparseArray = new SparseArray(4);
        sparseArray.put(0, Integer.valueOf(i));
        sparseArray.put(1, Integer.valueOf(i2));
        sparseArray.put(-99999987, 152102);
        sparseArray.put(-99999985, Void.class);
        this.callback.apply(sparseArray);
    }

    public void onProgressUpdate(long j, long j2) {
        SparseArray sparseArray = new SparseArray(4);
        // Stored as Long, matching the longValue reads in VideoListenerFunction; e.g.
        // onProgressUpdate(1500, 30000) stores 1500L at key 0 and 30000L at key 1.
        sparseArray.put(0, Long.valueOf(j));
        sparseArray.put(1, Long.valueOf(j2));
        sparseArray.put(-99999987, 152106);
        sparseArray.put(-99999985, Void.class);
        this.callback.apply(sparseArray);
    }
}
