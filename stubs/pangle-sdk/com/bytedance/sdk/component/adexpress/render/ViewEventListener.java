/* Stands for the Pangle SDK web renderer's view event listener (com.bytedance.sdk.component.adexpress.render
 * .ViewEventListener): hears touches and clicks on a rendered web template. Written from webview.AdWebViewHolder. */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface ViewEventListener {
    void onViewEvent(View view, int type, ClickInfo clickInfo);

    void onViewEvent(View view, int type, ClickInfo clickInfo, int index);
}
