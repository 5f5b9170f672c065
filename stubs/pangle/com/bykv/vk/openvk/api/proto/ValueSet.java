// Stand-in for the Pangle plugin API's read-only value set under its short name: the same
// typed reads as PluginValueSet.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public class ValueSet extends PluginValueSet {
    public ValueSet(SparseArray<Object> values) {
        super(values);
    }
}
