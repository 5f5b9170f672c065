/* Stands for the Pangle SDK renderer's click listener (com.bytedance.sdk.component.adexpress.render.ItemClickListener):
 * hears clicks on a rendered template's views. Written from factory.DynamicRenderController. */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface ItemClickListener {
    void onItemClick(View view, int type, ClickInfo clickInfo);

    void onItemClickWithIndex(View view, int type, ClickInfo clickInfo, int index);
}
