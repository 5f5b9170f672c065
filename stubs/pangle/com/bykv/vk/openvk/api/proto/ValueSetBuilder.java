// Stand-in for the Pangle plugin API's builder of a ValueSet over a call's SparseArray.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class ValueSetBuilder {
    public static final ValueSet EMPTY = new SparseValueSet(null);

    private final SparseArray<Object> values;

    public ValueSetBuilder(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<Object>() : values;
    }

    public ValueSet build() {
        return new SparseValueSet(values);
    }

    /** The built form, which hands back its SparseArray. */
    public static class SparseValueSet extends ValueSet {
        public SparseValueSet(SparseArray<Object> values) {
            super(values);
        }

        public SparseArray<Object> sparseArray() {
            return values;
        }
    }

    // (for api.plugin.handler.PluginApiHandler) an empty builder, and an int under its key.
    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }
}
