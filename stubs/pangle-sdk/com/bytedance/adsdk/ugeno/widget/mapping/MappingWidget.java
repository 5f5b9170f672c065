// Stand-in for the Pangle SDK's UGen mapping widget base (not in the carried source): written from its one
// caller (openadsdk.core.ugeno.component.text.ValueMapper), which subclasses it and maps a key to a value.
package com.bytedance.adsdk.ugeno.widget.mapping;

import android.content.Context;

public abstract class MappingWidget {

    protected final Context context;

    public MappingWidget(Context context) {
        this.context = context;
    }

    public abstract String mapValue(String key);
}
