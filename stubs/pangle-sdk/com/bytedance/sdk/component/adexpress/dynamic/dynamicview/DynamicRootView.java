/* Stands for the Pangle SDK dynamic renderer's root view (com.bytedance.sdk.component.adexpress.dynamic.dynamicview
 * .DynamicRootView), written from its callers factory.DynamicRenderController and DynamicWidgetFactory: each laid-out node
 * becomes the widget the carried DynamicWidgetFactory makes for its type (the widgets are placeholders of the node's size
 * and place), children inside their parent; the root then reports a full-size result, or the error it was given. */
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicEventListener;
import com.bytedance.sdk.component.adexpress.dynamic.factory.DynamicWidgetFactory;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.render.RenderResult;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;

import java.util.Map;

public class DynamicRootView extends FrameLayout implements ReleasableView {
    private final RenderRequest renderRequest;
    private final DynamicEventListener eventListener;
    private RenderListener renderListener;
    private String bgColor;
    private boolean soundMute;
    private boolean paused;

    public DynamicRootView(Context context, ThemeStatusBroadcastReceiver themeReceiver, boolean useVisibilityToSkipDetect,
                           RenderRequest renderRequest, DynamicEventListener eventListener) {
        super(context);
        this.renderRequest = renderRequest;
        this.eventListener = eventListener;
    }

    public RenderRequest getRenderRequest() {
        return renderRequest;
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void reportError(int code, String message) {
        if (eventListener != null) {
            eventListener.onDynamicEvent(code, message);
        }
        if (renderListener != null) {
            renderListener.onRenderResult(new RenderResult(false, code, 0, 0, false));
        }
    }

    public void setBgColor(String color) {
        this.bgColor = color;
        if (!TextUtils.isEmpty(color)) {
            try {
                setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void setBgMaterialCenterCalcColor(Map<Integer, String> colors) {
        if (TextUtils.isEmpty(bgColor) && colors != null && !colors.isEmpty()) {
            setBgColor(colors.values().iterator().next());
        }
    }

    private int px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void addNode(FrameLayout parent, LayoutNode node) {
        FrameLayout view = DynamicWidgetFactory.createWidget(getContext(), this, node);
        if (view == null) {
            return;
        }
        // the tree builder keeps a node's size in offsetX x marginBottom and its place (relative to its parent once
        // the renderer adjusted it) in width, height
        LayoutParams lp = new LayoutParams(px(node.getOffsetX()), px(node.getMarginBottom()));
        lp.leftMargin = px(node.getWidth());
        lp.topMargin = px(node.getHeight());
        parent.addView(view, lp);
        if (node.getChildren() != null) {
            for (LayoutNode child : node.getChildren()) {
                if (child != null) {
                    addNode(view, child);
                }
            }
        }
    }

    public void renderLayout(LayoutNode root, int renderType) {
        removeAllViews();
        addNode(this, root);
        if (renderListener != null) {
            renderListener.onRenderResult(new RenderResult(true, 0, root.getOffsetX(), root.getMarginBottom(), true));
        }
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void setSoundMute(boolean mute) {
        this.soundMute = mute;
    }

    @Override
    public void release() {
        removeAllViews();
    }
}
