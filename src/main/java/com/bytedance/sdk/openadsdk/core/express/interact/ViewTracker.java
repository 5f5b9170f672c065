/*
 * Records clicks on a dynamically rendered ad view and forwards them to the render listener,
 * together with the touch data and the ad view's on-screen position and size. Two paths lead to
 * reportClick: a direct onClick, and an interaction started by onInteract, which registers the
 * container with ViewExposureManager. When onVisibilityChecked arrives, the last clicked view is
 * clicked if the container is marked visible. The volatile isInteracting flag links the two paths:
 * while it is set, the next onClick only stores its view and clears the flag. clickType starts at
 * Integer.MIN_VALUE, may come from the click config, and becomes 1 for a visibility-driven click.
 */
package com.bytedance.sdk.openadsdk.core.express.interact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicClickListener;
import com.bytedance.sdk.component.adexpress.dynamic.interact.DynamicInteractListener;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.config.RewardEvent;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device2.ViewExposureManager;
import com.bytedance.sdk.openadsdk.core.event.AdViewCallback;
import com.bytedance.sdk.openadsdk.core.event.EventDispatcher;
import com.bytedance.sdk.openadsdk.core.feedback.action.ActionState;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class ViewTracker extends EventDispatcher implements DynamicClickListener, AdViewCallback {
    private AdModel2 adModel;
    private WeakReference<ViewGroup> containerRef;
    private DynamicInteractListener dynamicListener;
    private boolean interactive;
    private RenderListener renderListener;
    private View view;
    private volatile boolean isInteracting = false;
    /**
     * Integer.MIN_VALUE marks an unconfigured click type and is written into the click extra as it
     * is.
     */
    private int clickType = Integer.MIN_VALUE;

    public ViewTracker(AdModel2 adModel, WeakReference<ViewGroup> containerRef) {
        super(null);
        this.adModel = adModel;
        this.containerRef = containerRef;
    }

    @Override
    public void setClickConfig(JSONObject config) {
        if (config == null) {
            return;
        }
        // A config without the key resets clickType to Integer.MIN_VALUE instead of keeping the
        // earlier value.
        this.clickType = config.optInt(NativeStringDecoder.decodeString(new byte[]{}, 121), Integer.MIN_VALUE);
    }

    @Override
    public void onInteract(boolean interactive, DynamicInteractListener listener) {
        // Set first, so any onClick that arrives while the interaction is pending only stores its
        // view and is not reported.
        this.isInteracting = true;
        this.interactive = interactive;
        this.dynamicListener = listener;
        WeakReference<ViewGroup> ref = this.containerRef;
        // If the container is gone, the flag stays set and no visibility check is registered, so
        // the next onClick will also be swallowed.
        if (ref == null || ref.get() == null) {
            return;
        }
        ViewExposureManager.register(this.containerRef, this);
    }

    @Override
    public void setRenderListener(RenderListener listener) {
        this.renderListener = listener;
    }

    @Override
    public void onVisibilityChecked() {
        // The click attempt runs before the flag is cleared and before the listener's onFinish.
        tryClick();
        this.isInteracting = false;
        DynamicInteractListener listener = this.dynamicListener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void tryClick() {
        WeakReference<ViewGroup> ref = this.containerRef;
        // A click is only synthesized when the container still exists and ViewExposureManager has
        // marked it visible.
        if (ref == null || ref.get() == null || !ViewExposureManager.isMarkedVisible(this.containerRef.get())) {
            return;
        }
        // This overrides any configured click type. If no onClick has stored a view yet,
        // handleClick gets null, logs an error and reports nothing.
        this.clickType = 1;
        handleClick(this.view);
    }

    @Override
    public void onViewAttached(View view) {
        touchTracker.attachView(view);
    }

    @Override
    public void onViewDetached(View view) {
        touchTracker.detachView(view);
    }

    @Override
    public void onClick(View view, RewardEvent rewardEvent) {
        this.view = view;
        // A click that arrives during an interaction only clears the flag, leaving the visibility
        // check to report it.
        if (this.isInteracting) {
            this.isInteracting = false;
        } else {
            handleClick(view);
        }
    }

    private void handleClick(View view) {
        try {
            // The view's plain tag must be an Integer click area; a null or non-Integer tag
            // throws, and the error is logged instead of reported.
            reportClick(view, ((Integer) view.getTag()).intValue());
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.logException(e);
            e.getMessage();
        } catch (Exception e) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 90), e.getMessage());
        }
    }

    // Builds the click info from the touch data and the ad view's position and size.
    private void reportClick(View view, int i) {
        // Without a render listener the click is dropped before ActionState.fromInteraction is
        // touched.
        if (this.renderListener == null) {
            return;
        }
        if (this.interactive && this.adModel != null) {
            // This is a static flag, so it stays set for whatever reads ActionState afterwards.
            ActionState.fromInteraction = true;
        }
        // Both stay {0, 0} when there is no ad view or when the screen helpers return null.
        int[] location = {0, 0};
        int[] size = {0, 0};
        View adView = touchTracker.getAdView();
        if (adView != null) {
            int[] visibleLocationOnScreen = ScreenUtils2.getVisibleLocationOnScreen(adView);
            if (visibleLocationOnScreen != null) {
                location = visibleLocationOnScreen;
            }
            int[] viewSize = ScreenUtils2.getViewSize(adView);
            if (viewSize != null) {
                size = viewSize;
            }
        }
        JSONObject extra = new JSONObject();
        try {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().contains(NativeStringDecoder.decodeString(new byte[]{}, 145))) {
                    extra.put(NativeStringDecoder.decodeString(new byte[]{}, 56), true);
                }
            }
            extra.putOpt(StringDecodeKt.decodeString(new byte[]{}, 99), Integer.valueOf(this.clickType));
        } catch (Throwable ignored) {
        }
        // String.valueOf turns a missing tag into the text "null" rather than a null value.
        String componentId = String.valueOf(view.getTag(2097610715));
        String componentName = String.valueOf(view.getTag(2097610714));
        String interactionType = String.valueOf(view.getTag(2097610713));
        // The click area is the integer from the view's tag, sent as a string.
        ClickInfo clickInfo = new ClickInfo.Builder().downX(touchTracker.getDownX()).downY(touchTracker.getDownY()).upX(touchTracker.getUpX()).upY(touchTracker.getUpY()).downTime(touchTracker.getDownTime()).upTime(touchTracker.getUpTime()).adX(location[0]).adY(location[1]).width(size[0]).height(size[1]).extra(buildExtraJson(view)).clickArea(String.valueOf(i)).componentName(componentName).componentId(componentId).interactionType(interactionType).touchTrace(touchTracker.getTouchTrace()).extra(extra).clickMode(touchTracker.getClickMode()).build();
        this.renderListener.onClick(view, i, clickInfo);
    }

    private JSONObject buildExtraJson(View view) {
        // Returns a new empty object every time.
        return new JSONObject();
    }
}
