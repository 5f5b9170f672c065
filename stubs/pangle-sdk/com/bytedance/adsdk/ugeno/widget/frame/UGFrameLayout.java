/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. The view of a frame widget: a plain FrameLayout. */
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.widget.FrameLayout;

public class UGFrameLayout extends FrameLayout {
    public UGFrameLayout(Context context) {
        super(context);
    }
}
