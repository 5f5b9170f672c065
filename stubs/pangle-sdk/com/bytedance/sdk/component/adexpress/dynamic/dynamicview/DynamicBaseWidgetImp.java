/* Stands for a part of the Pangle SDK's dynamic template renderer under its obfuscated name, as the carried animation/vf classes call it; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

/** The concrete container view of one template element. */
public class DynamicBaseWidgetImp extends DynamicBaseWidget {
    public DynamicBaseWidgetImp(Context context) {
        super(context);
    }
}
