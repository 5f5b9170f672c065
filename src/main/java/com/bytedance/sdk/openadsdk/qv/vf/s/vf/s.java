/*
 * Sends splash card events to a callback. Each method builds a new SparseArray with the event code
 * and the header keys -99999987 and -99999985, adds the ad at key 0 where there is one, and passes
 * the array to the stored Function, ignoring its result.
 */
package com.bytedance.sdk.openadsdk.qv.vf.s.vf;

import android.util.SparseArray;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;
import app.util.helpers.CommonUtils;

public class s {

    private final Function<SparseArray<Object>, Object> vf;

    public s(Function<SparseArray<Object>, Object> callback) {
        // A null callback is replaced by PluginValueSetBuilder.DEFAULT_FUNCTION, so the null
        // passed in is never stored and the methods call apply without a check.
        this.vf = callback != null ? callback : PluginValueSetBuilder.DEFAULT_FUNCTION;
    }

    // splash card closed
    public void s() {
        int what = 112103;
        // Capacity 2 covers only the two header keys, because this event carries no ad.
        SparseArray<Object> params = new SparseArray<>(2);
        CommonUtils.putIntAndClass(what, params, -99999987, -99999985, Void.class);
        vf.apply(params);
    }

    // splash card ready to show
    public void vf(com.bytedance.sdk.openadsdk.kk.m.s.s ad) {
        int what = 121201;
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(0, ad);
        CommonUtils.putIntAndClass(what, params, -99999987, -99999985, Void.class);
        vf.apply(params);
    }

    // splash card clicked
    public void vf() {
        int what = 112102;
        SparseArray<Object> params = new SparseArray<>(2);
        CommonUtils.putIntAndClass(what, params, -99999987, -99999985, Void.class);
        vf.apply(params);
    }
}
