/*
 * Adds no event methods of its own; it passes the function to AdInteractionSender and keeps its
 * own reference with the same null fallback.
 */
package com.bytedance.sdk.openadsdk.proxy.express.send.listener;

import android.util.SparseArray;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

public class ExpressAdEventSender extends AdInteractionSender {
    private final Function<SparseArray<Object>, Object> callback3;

    public ExpressAdEventSender(Function<SparseArray<Object>, Object> function) {
        super(function);
        this.callback3 = function == null ? PluginValueSetBuilder.DEFAULT_FUNCTION : function;
    }
}
