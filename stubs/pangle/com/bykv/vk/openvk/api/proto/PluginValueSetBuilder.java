// Stand-in for the Pangle plugin API's value-set builder: collects int-keyed values in a
// SparseArray and builds a PluginValueSet from them; its default function answers nothing.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

import java.util.function.Function;

public class PluginValueSetBuilder {
    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION = args -> null;
    public static final Function<SparseArray<Object>, Object> DEFAULT_HANDLER = DEFAULT_FUNCTION;

    public final SparseArray<Object> values;

    public PluginValueSetBuilder(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<Object>() : values;
    }

    public static PluginValueSetBuilder create() {
        return new PluginValueSetBuilder(null);
    }

    public static PluginValueSetBuilder from(PluginValueSet set) {
        PluginValueSetBuilder b = create();
        if (set != null) {
            for (int i = 0; i < set.values.size(); i++) {
                b.values.put(set.values.keyAt(i), set.values.valueAt(i));
            }
        }
        return b;
    }

    public PluginValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSet build() {
        return new ValueSet(values);
    }

    /** The built form, which hands back its SparseArray. */
    public static class ValueSet extends PluginValueSet {
        public ValueSet(SparseArray<Object> values) {
            super(values);
        }

        public SparseArray<Object> sparseArray() {
            return values;
        }
    }
}
