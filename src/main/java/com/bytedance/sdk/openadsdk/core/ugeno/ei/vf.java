/*
 * Renders a template into the container and reports the result to a status listener. vf() gets the
 * template JSON from a lookup or, when that yields null, from a loader callback. vf(JSONObject)
 * then builds the widget tree on a posted runnable, binds the ad JSON, adds the root view to s_3
 * and passes that view, or -1, to x_3. As the builder's interceptor, execute routes index-1
 * animation nodes to one of two actions named in their JSON, and onTouch records touch positions,
 * times and device details into ei. s() and vf(DownloadListener) use the ad JSON that
 * vf(JSONObject) stores in v, so they only have it after rendering starts.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.ei;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetTouchListener;
import com.bytedance.adsdk.ugeno.animation.g;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.state.adStates;
import com.bytedance.sdk.openadsdk.core.config.fc;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.core.device2.if_;
import com.bytedance.sdk.openadsdk.core.device2.x;
import com.bytedance.sdk.openadsdk.core.ugeno.uv_2;
import com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView;
import com.natives.codec.strings.oooo;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class vf implements WidgetTouchListener, Callback2 {

    private Context vf_4;
    private ViewGroup s_3;
    private BaseWidget cy;
    private com.bytedance.sdk.openadsdk.core.ugeno.x.vf m;
    private com.bytedance.sdk.openadsdk.core.ugeno.qv.vf x_3;
    private com.bytedance.sdk.openadsdk.core.s.s uv;
    private fc ei;
    private yr qv;
    /**
     * Extras handed to the template host config; null until vf(Map) has been called.
     */
    private Map<String, Object> b;
    /**
     * Ad JSON captured when rendering starts and reused by s() and vf(DownloadListener).
     */
    private JSONObject v;

    public vf(
            Context context,
            ViewGroup container,
            com.bytedance.sdk.openadsdk.core.ugeno.x.vf info,
            yr renderContext) {
        this.vf_4 = context;
        this.s_3 = container;
        this.m = info;
        this.qv = renderContext;
    }

    /**
     * Acts on v, which stays null until vf(JSONObject) has run.
     */
    public void s() {
        PageWebView.vf(v);
    }

    public void vf(com.bytedance.sdk.openadsdk.core.ugeno.qv.vf statusListener) {
        this.x_3 = statusListener;
    }

    public void vf(final DownloadListener downloadListener) {
        PageWebView.vf(v, downloadListener);
    }

    /**
     * A null template info and a failed load each report -1 to the status listener, if one is set;
     * success continues in vf(JSONObject).
     */
    public void vf() {
        com.bytedance.sdk.openadsdk.core.ugeno.x.vf templateInfo = m;
        if (templateInfo == null) {
            if (x_3 != null) {
                x_3.vf(-1);
            }
            return;
        }

        String templateName = templateInfo.vf();
        String templateVersion = templateInfo.s();
        JSONObject templateData = uv_2.vf().vf(templateName, templateVersion);

        if (templateData == null) {
            // Reached only when the lookup returns null; the success path renders the loaded JSON
            // through the same vf(JSONObject), and the failure path reports -1.
            com.bytedance.sdk.openadsdk.core.if_.s.vf(templateInfo, new com.bytedance.sdk.openadsdk.core.if_.s.s_2() {
                @Override
                public void vf(JSONObject jsonObject) {
                    vf.this.vf(jsonObject);
                }

                @Override
                public void vf() {
                    if (x_3 != null) {
                        x_3.vf(-1);
                    }
                }
            });
        } else {
            vf(templateData);
        }
    }

    public void vf(final JSONObject configData) {
        final ViewTreeBuilder builder = new ViewTreeBuilder(vf_4);
        // Assigned to both the local and v, so the runnable binds the same object that s() and
        // vf(DownloadListener) later use.
        final JSONObject adJson = v = qv.ii();

        g templateConfig = new g();
        templateConfig.vf(vf_4);

        HashMap<String, Object> dataMap = new HashMap<>();
        // The map from vf(Map) goes into the host config under a fixed key; if vf(Map) was not
        // called first, the stored value is null.
        dataMap.put(oooo.ooOO0o00(new byte[]{}, 183), b);
        templateConfig.vf(dataMap);
        builder.setHostConfig(oooo.ooOO0o00(new byte[]{}, 178), templateConfig);

        // Widget actions from the built tree arrive in execute below.
        builder.setInterceptor((Callback2) this);

        // The view tree is built and attached on the main thread
        bz_2.x().post(new Runnable() {
            @Override
            public void run() {
                // A null root means the template could not be turned into a widget tree; the
                // listener then gets -1 and nothing is added.
                cy = builder.parseTemplateNode(configData);

                if (cy == null) {
                    if (x_3 != null) {
                        x_3.vf(-1);
                    }
                    return;
                }

                // Data is bound before the root view is added to the container and before the
                // listener receives it.
                builder.updateData(adJson);
                s_3.addView(cy.getView(),
                        new FrameLayout.LayoutParams(cy.getWidthDp(), cy.getHeightDp()));

                if (x_3 != null) {
                    x_3.vf(cy.getView());
                }
            }
        });
    }

    @Override
    public void execute(AnimationNode animationNode, Callback2.Target source, Callback2.Listener handler) {
        // Only nodes with index 1 are handled; null nodes and other indexes are ignored.
        if (animationNode == null) return;

        if (animationNode.getIndex() == 1) {
            JSONObject actionData = animationNode.getJson();
            vf(animationNode, actionData);
        }
    }

    private void vf(AnimationNode node, JSONObject data) {
        if (data == null) return;

        String actionType = data.optString(oooo.ooOO0o00(new byte[]{}, 53));
        // A missing or empty action name does nothing.
        if (TextUtils.isEmpty(actionType)) return;

        // Match the action name by hash first, then by value
        int actionIndex = -1;
        int hashCode = actionType.hashCode();
        if (hashCode != -800853518) {
            if (hashCode == 257906716 && actionType.equals(ooOO0o00.ooOO0o00(new byte[]{}, 52))) {
                actionIndex = 1;
            }
        } else if (actionType.equals(ooOO0o00.ooOO0o00(new byte[]{}, 191))) {
            actionIndex = 0;
        }

        // A name matching neither constant leaves actionIndex at -1, so neither case runs. Case 0
        // needs a callback set through vf(s) and passes the node's view with ei; case 1 needs only
        // the context and the render context.
        switch (actionIndex) {
            case 0:
                if (uv != null) {
                    uv.vf(node.getStyle().getView(), ei);
                }
                break;
            case 1:
                x.vf(vf_4, qv);
                break;
        }
    }

    public void vf(com.bytedance.sdk.openadsdk.core.s.s callback) {
        this.uv = callback;
    }

    @Override
    public void onTouch(BaseWidget baseWidget, MotionEvent event) {
        // Device id, tool type and source are written for every event, so ei holds the latest
        // values even during moves.
        ei.m(event.getDeviceId());
        ei.s(event.getToolType(0));
        ei.qv(event.getSource());

        switch (event.getActionMasked()) {
            // A press stores the start position both as int and as float, the start time, and a
            // true flag, then hands the raw event to if_.vf.
            case MotionEvent.ACTION_DOWN:
                ei.cy((int) event.getRawX());
                ei.x((int) event.getRawY());
                ei.vf(event.getRawX());
                ei.s(event.getRawY());
                ei.vf(System.currentTimeMillis());
                ei.s(event.getToolType(0));
                ei.m(event.getDeviceId());
                ei.qv(event.getSource());
                ei.vf(true);
                if_.vf(event);
                break;

            case MotionEvent.ACTION_UP:
                ei.m(event.getRawX());
                ei.qv(event.getRawY());
                ei.s(System.currentTimeMillis());
                break;

            // Move and up overwrite the same end coordinates, so after a gesture they hold the
            // release point; up also stores the end time. Other actions, such as cancel, change
            // only the three device fields.
            case MotionEvent.ACTION_MOVE:
                ei.m(event.getRawX());
                ei.qv(event.getRawY());
                break;
        }
    }

    @Override
    public void forward(BaseWidget baseWidget, String name, adStates.Callback value) {

    }

    public void vf(Map<String, Object> extras) {
        this.b = extras;
    }

    /**
     * Static accessors that read or replace private state from outside the instance; vf(ui, view)
     * returns the widget it stores.
     */
    public static ViewGroup m(vf ui) {
        return ui.s_3;
    }

    public static BaseWidget s(vf ui) {
        return ui.cy;
    }

    public static BaseWidget vf(vf ui, BaseWidget renderView) {
        ui.cy = renderView;
        return renderView;
    }

    public static com.bytedance.sdk.openadsdk.core.ugeno.qv.vf vf(vf ui) {
        return ui.x_3;
    }

}
