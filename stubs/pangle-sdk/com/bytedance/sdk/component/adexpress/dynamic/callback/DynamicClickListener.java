/* Stands for the Pangle template renderer's click listener (com.bytedance.sdk.component.adexpress.dynamic.callback
 * .DynamicClickListener): the template's clicks, its click settings, an interaction under way and the listener that
 * a click is reported to. Written from its implementer core.express.interact.ViewTracker. */
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.interact.DynamicInteractListener;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;

import org.json.JSONObject;

public interface DynamicClickListener {
    void onClick(View view, RewardEvent event);

    void setClickConfig(JSONObject config);

    void onInteract(boolean interactive, DynamicInteractListener listener);

    void setRenderListener(RenderListener listener);
}
