package com.bytedance.sdk.openadsdk.tt.dislike.event;

import android.util.SparseArray;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;
import app.util.helpers.CommonUtils;

public class DislikeEventSender {
    private final Function<SparseArray<Object>, Object> handler;

    public DislikeEventSender(Function<SparseArray<Object>, Object> function) {
        this.handler = function != null ? function : PluginValueSetBuilder.DEFAULT_FUNCTION;
    }

    public void select(int position, String value, boolean enforce) {
        SparseArray<Object> sparseArray = new SparseArray<>(5);
        sparseArray.put(0, position);
        sparseArray.put(1, value);
        sparseArray.put(2, enforce);
        CommonUtils.putIntAndClass(244102, sparseArray, -99999987, -99999985, Void.class);
        handler.apply(sparseArray);
    }

    public void show() {
        SparseArray<Object> sparseArray = new SparseArray<>();
        CommonUtils.putIntAndClass(244101, sparseArray, -99999987, -99999985, Void.class);
        handler.apply(sparseArray);
    }

    public void cancel() {
        SparseArray<Object> sparseArray = new SparseArray<>();
        CommonUtils.putIntAndClass(244103, sparseArray, -99999987, -99999985, Void.class);
        handler.apply(sparseArray);
    }
}
