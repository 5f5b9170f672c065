/*
 * Adapts the raw SparseArray form of a call into a typed one: apply reads the request key at
 * -99999987 (0 when absent) and the result class at -99999985, then hands both with the value set
 * to applyFunction.
 */
package com.bytedance.sdk.openadsdk.core.dispatch;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

import com.bykv.vk.openvk.api.proto.PluginValueSetBuilder;

public abstract class ValueFunction implements Function<SparseArray<Object>, Object> {
    @Override
    public Object apply(SparseArray<Object> sparseArray) {
        PluginValueSet pluginValueSet = new PluginValueSetBuilder(sparseArray).build();
        return applyFunction(pluginValueSet.intValue(-99999987, 0), pluginValueSet, pluginValueSet.objectValue(-99999985, Class.class));
    }

    /**
     * Subclasses switch on requestKey and read their arguments from params.
     */
    public abstract <T> T applyFunction(int requestKey, PluginValueSet params, Class<T> resultClass);
}
