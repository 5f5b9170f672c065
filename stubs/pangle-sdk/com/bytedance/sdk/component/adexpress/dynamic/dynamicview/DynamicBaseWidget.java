/* Stands for a part of the Pangle SDK's dynamic template renderer (com.bytedance.sdk.component.adexpress.dynamic) that its
 * carried model, animation and widget factory classes call; written from those callers. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

/** The container view of one template element: the element's node and the root view it belongs to. */
public class DynamicBaseWidget extends FrameLayout {
    protected DynamicRootView rootView;
    protected LayoutNode node;
    private boolean canUseSensor;

    public DynamicBaseWidget(Context context) {
        super(context);
    }

    public DynamicBaseWidget(Context context, DynamicRootView rootView, LayoutNode node) {
        super(context);
        this.rootView = rootView;
        this.node = node;
    }

    public LayoutNode getNode() {
        return node;
    }

    /** Whether the element may react to the device's motion sensors (shake, tilt). */
    public void setCanUseSensor(boolean canUseSensor) {
        this.canUseSensor = canUseSensor;
    }

    /** Shows the element's text in a TextView (the text widgets of the SDK are not rebuilt). */
    protected void showText() {
        String text = node != null && node.getStyle() != null ? node.getStyle().getText() : null;
        if (!TextUtils.isEmpty(text)) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            addView(tv);
        }
    }
}
