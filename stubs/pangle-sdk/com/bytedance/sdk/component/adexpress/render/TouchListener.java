/* Stands for the Pangle SDK web renderer's touch listener (com.bytedance.sdk.component.adexpress.render.TouchListener):
 * takes the touches the template page reports. Written from webview.AdWebViewHolder. */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface TouchListener {
    void onTouch(View view, int touchType, ClickInfo clickInfo);

    void onTouch(View view, int type, ClickInfo clickInfo, int index);
}
