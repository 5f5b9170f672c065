/* Stands for the Pangle SDK's light-sweep button background (com.bytedance.sdk.component.adexpress.widget.FlowLightView).
 * The sweep animation is not rebuilt: a plain view that takes the place. Written from layouts.ViewFactory. */
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.view.View;

public class FlowLightView extends View {
    public FlowLightView(Context context) {
        super(context);
    }
}
