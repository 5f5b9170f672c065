// Stand-in for the Pangle plugin API's value-set builder (under one of the names its callers use).
package shield.values.bridge.runtime.impl.core;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

public class PluginValueSetBuilder {
    private final SparseArray<Object> values;

    public PluginValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public PluginValueSet build() {
        return new PluginValueSet(values).build();
    }
}
