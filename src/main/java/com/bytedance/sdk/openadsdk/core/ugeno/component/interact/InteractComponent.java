/*
 * An interactive ad component that fetches a layout template for its ad, renders it on the
 * container's UI thread and shows or hides the result as the interaction listener reports. load
 * rejects a null container with a failure report. Otherwise it uses a cached page or requests one
 * asynchronously, and both paths end in renderJson, which posts a cy$3 task to the container. The
 * static accessors let cy$3 and its listeners read and write view, expressView and visible. The
 * view becomes visible only once a render has stored it and onShown has set visible, and whichever
 * of these happens second calls revealView.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.stats.interact.listener.StatsListener;
import com.bytedance.sdk.openadsdk.core.config.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.tracking.InteractionReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.NativePageChecker;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.express.ExpressRenderer;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InteractComponent extends InteractBaseComponent {
    private final InteractionReporter statsHelper;
    private View view;
    private ExpressRenderer expressView;
    private boolean visible = false;
    /**
     * Stays 2 until load overwrites it with the render config's source type. Collaborators read it
     * through getMode.
     */
    private int mode = 2;

    private final InteractListener listener = new InteractListener() {
        @Override
        public void onHidden() {
            // The flag is cleared first so that a later revealView does nothing until onShown sets
            // it again.
            setVisible(InteractComponent.this, false);
            if (getView(InteractComponent.this) != null) {
                getView(InteractComponent.this).setVisibility(View.GONE);
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete(boolean included) {
        }

        @Override
        public void onShown() {
            setVisible(InteractComponent.this, true);
            revealView();
        }

        @Override
        public void onStatusChanged() {
            // Status changes reach the stats helper only when the version check passes.
            if (!AdControlConfig.isVersionSupported()) return;
            if (statsHelper != null) {
                statsHelper.notifyStatusChanged(adModel);
            }
        }
    };

    public InteractComponent(AdModel2 adModel, boolean enableExpress, InteractConfig settings, InteractReporter
            reporter) {
        super(adModel, settings, reporter);
        statsHelper = new InteractionReporter(adModel);
        // Stored in the inherited expressEnabled field.
        expressEnabled = enableExpress;
    }

    // Static accessors used by the callback classes kept in separate files.
    public static ExpressRenderer getExpressView(InteractComponent component) {
        return component.expressView;
    }

    public static InteractionReporter getStatsHelper(InteractComponent component) {
        return component.statsHelper;
    }

    public static int getMode(InteractComponent component) {
        return component.mode;
    }

    public static View getView(InteractComponent component) {
        return component.view;
    }

    /**
     * The static setters return the value they store.
     */
    public static View setView(InteractComponent component, View view) {
        component.view = view;
        return view;
    }

    public static ExpressRenderer setExpressView(InteractComponent component, ExpressRenderer expressView) {
        component.expressView = expressView;
        return expressView;
    }

    public static void callRevealView(InteractComponent component) {
        component.revealView();
    }

    public static void callRenderJson(InteractComponent component, JSONObject object, ViewGroup group, View view,
                                      boolean useExpress) {
        component.renderJson(object, group, view, useExpress);
    }

    public static boolean setVisible(InteractComponent component, boolean visible) {
        component.visible = visible;
        return visible;
    }


    @Override
    public int getType() {
        return 1;
    }


    public boolean isAvailable() {
        return AdControlConfig.hasVideoConfig(adModel);

    }

    /**
     * Drops the view reference and destroys the renderer if one was created.
     */
    public void release() {
        view = null;
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public InteractListener getInteractListener() {
        return listener;
    }

    @Override
    public boolean checkTouchArea(int x, int y) {
        return AdControlConfig.getRenderConfig(adModel).isSizeAllowed(x, y);
    }

    public void load(ViewGroup container, View shrinkView, boolean useExpress) {
        // A null container is reported as a failure carrying the component type and the value 100
        // in the extra map, and nothing renders.
        if (container == null) {
            final Map<String, Object> extraInfo = new HashMap<>();
            extraInfo.put(NativeStringDecoder.decode(new byte[]{}, 8), getType());
            extraInfo.put(NativeStringDecoder.decode(new byte[]{}, 221), 100);
            reporter.reportWithMap(false, extraInfo);
            return;
        }
        final String webUrl = AdControlConfig.getRenderConfig(adModel).getImageUrl();
        final String nativeUrl = AdControlConfig.getRenderConfig(adModel).getVideoUrl();
        // mode is updated before either render path, so the posted render task sees the current
        // source type.
        this.mode = AdControlConfig.getRenderConfig(adModel).getSourceType();
        JSONObject rawData = NativePageChecker.getCachedPage(webUrl, nativeUrl);
        // A cached non-empty page renders at once. An empty JSON object counts as a miss and falls
        // through to loading.
        if (rawData != null && rawData.length() > 0) {
            renderJson(rawData, container, shrinkView, useExpress);
            return;
        }

        NativePageChecker.loadPage(webUrl, nativeUrl, new TemplateCallback() {
            @Override
            public void onResult(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    renderJson(jsonObject, container, shrinkView, useExpress);
                } catch (Throwable ignore) {

                }
            }
        });

    }

    private void renderJson(JSONObject object, ViewGroup group, View view, boolean useExpress) {
        // Posting queues the render on the container's UI thread for both the cache path and the
        // loader callback.
        group.post(new cy$3(this, view, object, group, useExpress));
    }


    public void setStatsListener(StatsListener statsListener) {
        statsHelper.setListener(statsListener);
    }

    private void revealView() {
        // Both conditions are needed. A successful render sets view, and onShown sets visible.
        if (view != null && visible) {
            view.setVisibility(View.VISIBLE);
        }
    }

}
