/*
 * A render listener for the posted cy$3 task, which reaches the component, container, shrink view
 * and flag through its parent field. On success, it stores the rendered view on the component in a
 * hidden state and checks whether the first child is already gone. It then passes everything to
 * renderCard and asks the component to reveal the view if it is marked visible. On failure, it
 * lets the component's context handle the container and reports the code, message and component
 * type as a failed interaction.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.render.WebRenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

public class cy$3$3 implements WebRenderListener {
    public final cy$3 parent;

    public cy$3$3(cy$3 parent) {
        this.parent = parent;
    }

    @Override
    public void onRenderSuccess(View view, RenderResult material) {
        // A null view returns without storing anything or reporting a failure.
        if (view == null) return;

        InteractComponent.setView(parent.component, view);
        // The view stays hidden until revealView finds the component's visible flag set.
        InteractComponent.getView(parent.component).setVisibility(View.GONE);

        boolean hidden = false;
        if ((InteractComponent.getView(parent.component) instanceof ViewGroup)
                && ((ViewGroup) InteractComponent.getView(parent.component)).getChildCount() > 0) {
            View childView = ((ViewGroup) InteractComponent.getView(parent.component)).getChildAt(0);
            // hidden is true only when the root is a ViewGroup whose first child is GONE.
            if (childView != null && childView.getVisibility() == View.GONE) {
                hidden = true;
            }
        }
        parent.component.renderCard(parent.group, parent.view, InteractComponent.getView(parent.component), parent.flag,
                hidden, InteractComponent.getExpressView(parent.component).getRenderResult(),
                InteractComponent.getStatsHelper(parent.component));
        InteractComponent.callRevealView(parent.component);

    }

    @Override
    public void onRenderFail(int code, String message) {
        parent.component.context.handleRenderFailure(parent.group);
        final Map<String, Object> params = new HashMap<>();
        params.put(StringDecodeKt.decode(new byte[]{}, 17), code);
        params.put(NativeStringDecoder.decode(new byte[]{}, 99), message);
        params.put(StringDecodeKt.decode(new byte[]{}, 208), parent.component.getType());
        // Sent as a non-click. reportWithMap derives the interaction type from an integer in this
        // map.
        parent.component.reporter.reportWithMap(false, params);
    }
}
