// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractBaseComponent, the
// base of the Pangle SDK's interactive ad parts (its missing internals); written from its subclass
// InteractComponent: it keeps the ad, the settings and the reporter, and whether express rendering
// is on.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public abstract class InteractBaseComponent {
    protected final AdModel2 adModel;
    protected final InteractConfig settings;
    protected final InteractReporter reporter;
    protected boolean expressEnabled;

    public InteractBaseComponent(AdModel2 adModel, InteractConfig settings, InteractReporter reporter) {
        this.adModel = adModel;
        this.settings = settings;
        this.reporter = reporter;
    }

    /** The part's kind for reports. */
    public abstract int getType();

    /** Hears the interaction's progress. */
    public abstract InteractListener getInteractListener();

    /** Whether a touch at the place counts for the interaction. */
    public abstract boolean checkTouchArea(int x, int y);

    // the page bridge's calls (jsbridge3.InteractionAreaHandler, WebViewHandler): the stand-in part
    // measures no interaction area and keeps none; the page's web view hidden or shown is told to the part's
    // interaction listener
    public org.json.JSONObject getEstimatedInteractionAreaInfo() {
        return null;
    }

    public void setEasyPlayInteractionAreaInfo(com.bytedance.sdk.openadsdk.core.config.Bounds area) {
    }

    public void updateInteractionArea(com.bytedance.sdk.openadsdk.core.config.Bounds area, double ratio) {
    }

    public void resetInteraction() {
    }

    public void onWebViewHidden() {
        InteractListener listener = getInteractListener();
        if (listener != null) {
            listener.onHidden();
        }
    }

    public void onWebViewShown() {
        InteractListener listener = getInteractListener();
        if (listener != null) {
            listener.onShown();
        }
    }

    // the render listener cy$3$3's calls: the stand-in part lays out no rendered card, and its host is told of
    // a failed render and does nothing with it
    public final RenderHost context = new RenderHost();

    public void renderCard(android.view.ViewGroup group, android.view.View shrinkView, android.view.View view,
                           boolean useExpress, boolean hidden,
                           com.bytedance.sdk.component.adexpress.render.RenderResult result,
                           com.bytedance.sdk.openadsdk.core.tracking.InteractionReporter statsHelper) {
    }

    /** Stands for the host of an interactive part, told when the part's template failed to render. */
    public static class RenderHost {
        public void handleRenderFailure(android.view.ViewGroup group) {
        }
    }
}
