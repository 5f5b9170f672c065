/*
 * Sends splash ad show, click and close events to a callback as SparseArrays, with the ad under
 * key 0, the event code under -99999987 and Void.class under -99999985. The close event also
 * stores the interaction type under key 1. The SparseAdListener adapter in this document reads
 * these same keys and codes.
 */
package com.bytedance.sdk.openadsdk.qv.vf.s.vf;

import android.util.SparseArray;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;
import app.util.helpers.CommonUtils;

public class vf {

    private final Function<SparseArray<Object>, Object> vf;

    public vf(Function<SparseArray<Object>, Object> callback) {
        this.vf = callback != null ? callback : PluginValueSetBuilder.DEFAULT_FUNCTION;
    }

    // splash ad clicked
    public void s(com.bytedance.sdk.openadsdk.kk.m.s.s ad) {
        int what = 111102;
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(0, ad);
        CommonUtils.putIntAndClass(what, params, -99999987, -99999985, Void.class);
        vf.apply(params);
    }

    // splash ad shown
    public void vf(com.bytedance.sdk.openadsdk.kk.m.s.s ad) {
        int what = 111101;
        SparseArray<Object> params = new SparseArray<>(3);
        params.put(0, ad);
        CommonUtils.putIntAndClass(what, params, -99999987, -99999985, Void.class);
        vf.apply(params);
    }

    // splash ad closed
    public void vf(com.bytedance.sdk.openadsdk.kk.m.s.s ad, int interactionType) {
        int what = 111103;
        SparseArray<Object> params = new SparseArray<>(4);
        params.put(0, ad);
        params.put(1, interactionType);
        // These two puts set by hand the same header keys that the other methods pass to
        // CommonUtils.putIntAndClass. Receivers switch on the int stored under -99999987, and
        // capacity 4 fits ad, type and both headers.
        params.put(-99999987, what);
        params.put(-99999985, Void.class);
        vf.apply(params);
    }
}
