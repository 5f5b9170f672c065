/* Stands for the Pangle SDK web renderer's render listener (in com.bytedance.sdk.component.adexpress.render):
 * hears a web render's success or failure; as a view event listener it takes no clicks. Written from
 * TimeoutController. */
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.ClickInfo;

public interface WebRenderListener extends ViewEventListener {
    void onRenderSuccess(View view, RenderResult result);

    void onRenderFail(int code, String message);

    @Override
    default void onViewEvent(View view, int type, ClickInfo clickInfo) {
    }

    @Override
    default void onViewEvent(View view, int type, ClickInfo clickInfo, int index) {
    }
}
