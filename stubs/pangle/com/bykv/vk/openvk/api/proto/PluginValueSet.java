// Stand-in for the Pangle plugin API's value set: typed reads of the values that a plugin
// call carries in a SparseArray keyed by int.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class PluginValueSet {
    protected final SparseArray<Object> values;

    public PluginValueSet(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<Object>() : values;
    }

    public ValueResult build() {
        return new ValueResult(values);
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.size() == 0;
    }

    public int intValue(int key) {
        return intValue(key, 0);
    }

    public int intValue(int key, int def) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    public long longValue(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public float floatValue(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : 0f;
    }

    public boolean booleanValue(int key) {
        Object v = values.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public String stringValue(int key) {
        return stringValue(key, null);
    }

    public String stringValue(int key, String def) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : def;
    }

    public <T> T objectValue(int key, Class<T> type) {
        Object v = values.get(key);
        return type != null && type.isInstance(v) ? type.cast(v) : null;
    }

    /** The built, read-only form. */
    public static class ValueResult extends PluginValueSet {
        public ValueResult(SparseArray<Object> values) {
            super(values);
        }
    }

    // the values as the SparseArray they came in
    public SparseArray<Object> sparseArray() {
        return values;
    }
}
