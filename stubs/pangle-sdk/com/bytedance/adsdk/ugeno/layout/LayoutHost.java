/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried widgets and tree builder call; written from those callers. A container view that sizes and shows its children itself (a root template container). */
package com.bytedance.adsdk.ugeno.layout;

import android.view.View;

public interface LayoutHost {
    void setWidth(int width);

    void setHeight(int height);

    void setChildWidth(View child, int width);

    void setChildHeight(View child, int height);

    void setChildVisibility(View child, int visibility);
}
