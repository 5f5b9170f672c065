/*
 * Builds a widget tree from template JSON on the main thread and reports the root widget, or an
 * error, to a uv callback. On success it registers itself as both touch listener and interceptor,
 * binds the data and reports a zero play duration. Touches are relayed to a listener set by
 * vf(WidgetTouchListener), and index-1 animation nodes go to the s.vf callback. Either kind of
 * event is dropped while its setter has not been called.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.m;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetTouchListener;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.state.adStates;
import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.core.report.AdEventTracker;
import com.bytedance.sdk.openadsdk.core.ugeno.render.uv;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class s implements WidgetTouchListener, Callback2 {
    private AdEventTracker s_3;
    private BaseWidget<View> m;
    private final String x;
    private Context vf;
    private final int uv;
    private WidgetTouchListener cy;
    private s.vf qv;

    public s(Context context, AdEventTracker statsCollector, String templateName, int layoutType) {
        this.vf = context;
        this.s_3 = statsCollector;
        this.x = templateName;
        this.uv = layoutType;
    }

    /**
     * A failed parse reports error -1 through the tracker and -1 with an empty message to the
     * callback, leaving m null.
     */
    private void s(JSONObject json, JSONObject data, uv loadCallback) {
        final ViewTreeBuilder viewTreeBuilder = new ViewTreeBuilder(vf);
        m = viewTreeBuilder.parseTemplateNode(json);
        if (m == null) {
            if (s_3 != null) {
                s_3.reportError(-1, ooOO0o00.ooOO0o00(new byte[]{}, 178));
            }
            if (loadCallback != null) {
                loadCallback.vf(-1, "");
            }
            return;
        }
        // Listeners are attached only after a successful parse, so a failed template never
        // delivers touches or actions here.
        viewTreeBuilder.setTouchListener((WidgetTouchListener) this);
        viewTreeBuilder.setInterceptor((Callback2) this);
        viewTreeBuilder.updateData(data);

        s_3.reportPlayDuration(0L);

        if (loadCallback != null) {
            loadCallback.vf(m);
        }
    }

    /**
     * Static entry that runs s directly without the main-thread check, so the caller decides which
     * thread builds the views.
     */
    public static void vf(s loader, JSONObject json, JSONObject data, uv loadCallback) {
        loader.s(json, data, loadCallback);
    }

    public void vf(final JSONObject json, final JSONObject data, final uv loadCallback) {
        // Views must be built on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Off the main thread the work is posted, so this call returns before m is set and the
            // callback fires later.
            s(json, data, loadCallback);
        } else {
            bz_2.x().post(new Runnable() {
                @Override
                public void run() {
                    s(json, data, loadCallback);
                }
            });
        }
    }

    @Override
    public void execute(AnimationNode node, Callback2.Target source, Callback2.Listener handler) {
        if (node == null) return;

        int actionType = node.getIndex();
        if (actionType == 1 && qv != null) {
            qv.vf(node);
        }
    }

    public void vf(s.vf callback) {
        this.qv = callback;
    }

    public void vf(WidgetTouchListener listener) {
        this.cy = listener;
    }

    /**
     * Receives, from execute, the nodes whose index is 1.
     */
    public interface vf {
        void vf(AnimationNode node);
    }

    @Override
    public void onTouch(BaseWidget baseWidget, MotionEvent motionEvent) {
        if (cy != null) {
            cy.onTouch(baseWidget, motionEvent);
        }
    }

    @Override
    public void forward(BaseWidget baseWidget, String name, adStates.Callback value) {

    }
}
