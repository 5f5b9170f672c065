/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic) that its carried model and animation classes call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

/** The container view of one template element. */
public class DynamicBaseWidget extends FrameLayout {
    public DynamicBaseWidget(Context context) {
        super(context);
    }
}
