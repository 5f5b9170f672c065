/* Stands for the Pangle SDK's web renderer contract (in com.bytedance.sdk.component.adexpress):
 * the render type, the rendered view, the render that answers the callback, the size the page reports, and the
 * end of the activity it shows in. Written from webview.AdWebViewHolder. */
package com.bytedance.sdk.component.adexpress;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.SizeParams;

public interface WebRenderer {
    int getType();

    View getView();

    void render(RenderCallback callback);

    void onSizeChanged(SizeParams sizeParams);

    void onActivityDestroyed(Activity activity);
}
