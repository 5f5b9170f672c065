/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic) that its
 * carried model, animation and widget factory classes call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

/** The container view of one template element that shows an image (the ImageView is its child; no image is loaded). */
public class DynamicImageView extends DynamicBaseWidget {
    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context, rootView, node);
        addView(new ImageView(context));
    }
}
