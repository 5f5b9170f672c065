/*
 * Reports show and click events by filling a two-slot SparseArray through
 * CommonUtils.putIntAndClass and handing it to the configured function. The two methods differ
 * only in the first int passed; the other keys and Void.class are the same, and the function's
 * return value is ignored.
 */
package com.bytedance.sdk.openadsdk.be.report;

import android.util.SparseArray;

import java.util.function.Function;

import app.util.helpers.CommonUtils;
import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

public class EventReporter {
    private final Function<SparseArray<Object>, Object> handler;

    public EventReporter(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to PluginValueSetBuilder.DEFAULT_FUNCTION, so the report
        // methods never call apply on null.
        this.handler = handler == null ? PluginValueSetBuilder.DEFAULT_FUNCTION : handler;
    }

    public void reportShow() {
        SparseArray<Object> data = new SparseArray<>(2);
        CommonUtils.putIntAndClass(171101, data, -99999987, -99999985, Void.class);
        handler.apply(data);
    }

    public void reportClick() {
        SparseArray<Object> data = new SparseArray<>(2);
        CommonUtils.putIntAndClass(171102, data, -99999987, -99999985, Void.class);
        handler.apply(data);
    }
}
