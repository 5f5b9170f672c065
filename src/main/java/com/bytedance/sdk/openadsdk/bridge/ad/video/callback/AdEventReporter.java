/*
 * Sends video playback events to a single handler function, one SparseArray message per call, with
 * no other state. Each method builds a fresh array and stores its arguments, if any, under keys 0
 * upward. It then either passes a fixed event number, two negative keys and Void.class to
 * CommonUtils.putIntAndClass, or puts those keys itself, as reportDetails does. The array is
 * handed to the handler once, and the handler's return value is discarded.
 */
package com.bytedance.sdk.openadsdk.bridge.ad.video.callback;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;
import app.util.helpers.CommonUtils;

public class AdEventReporter {

    private final Function<SparseArray<Object>, Object> handler;

    /**
     * A null handler is replaced by PluginValueSetBuilder.DEFAULT_HANDLER, so callers may pass
     * null.
     */
    public AdEventReporter(Function<SparseArray<Object>, Object> handler) {
        if (handler == null) {
            handler = PluginValueSetBuilder.DEFAULT_HANDLER;
        }
        this.handler = handler;
    }

    public void reportReplay() {
        // Capacity 2 fits the two negative keys. The six report methods without arguments differ
        // only in the event number they give the helper, for example 121105 here and 121101 in
        // reportStart.
        SparseArray<Object> arg = new SparseArray<>(2);
        CommonUtils.putIntAndClass(121105, arg, -99999987, -99999985, Void.class);

        handler.apply(arg);
    }

    public void reportResume() {
        SparseArray<Object> arg = new SparseArray<>(2);
        CommonUtils.putIntAndClass(121103, arg, -99999987, -99999985, Void.class);

        handler.apply(arg);
    }

    public void reportEnd() {
        SparseArray<Object> arg = new SparseArray<>(2);
        CommonUtils.putIntAndClass(121104, arg, -99999987, -99999985, Void.class);

        handler.apply(arg);
    }

    public void reportPause() {
        SparseArray<Object> arg = new SparseArray<>(2);
        CommonUtils.putIntAndClass(121102, arg, -99999987, -99999985, Void.class);

        handler.apply(arg);
    }

    public void reportStart() {
        SparseArray<Object> arg = new SparseArray<>(2);
        CommonUtils.putIntAndClass(121101, arg, -99999987, -99999985, Void.class);

        handler.apply(arg);
    }

    public void reportError() {
        SparseArray<Object> arg = new SparseArray<>(2);
        CommonUtils.putIntAndClass(121108, arg, -99999987, -99999985, Void.class);

        handler.apply(arg);
    }

    public void reportDetails(boolean auto, int step, String url, int duration,
                              String message) {
        // Capacity 7 covers the five arguments at keys 0 to 4 plus the two negative keys written
        // below.
        SparseArray<Object> arg = new SparseArray<>(7);
        arg.put(0, auto);
        arg.put(1, step);
        arg.put(2, url);
        arg.put(3, duration);
        arg.put(4, message);

        // These two keys are written directly here, with the same key numbers the other methods
        // hand to CommonUtils.putIntAndClass.
        arg.put(-99999987, 121106);
        arg.put(-99999985, Void.class);

        handler.apply(arg);
    }

    public void reportWithBundle(boolean auto, int event, Bundle data) {
        // Capacity 5 covers keys 0 to 2 and the two negative keys. The Bundle reference is stored
        // as given.
        SparseArray<Object> arg = new SparseArray<>(5);
        arg.put(0, auto);
        arg.put(1, event);
        arg.put(2, data);
        CommonUtils.putIntAndClass(121107, arg, -99999987, -99999985, Void.class);

        handler.apply(arg);
    }
}
