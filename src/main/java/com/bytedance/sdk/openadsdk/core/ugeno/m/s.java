package com.bytedance.sdk.openadsdk.core.ugeno.m;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.cy.x;
import com.bytedance.adsdk.ugeno.animation.d;
import com.bytedance.adsdk.ugeno.animation.q;
import com.bytedance.adsdk.ugeno.animation.tt;
import com.bytedance.adsdk.ugeno.animation.xg;
import com.bytedance.sdk.openadsdk.core.bz_2;
import com.bytedance.sdk.openadsdk.core.report.cy;
import com.bytedance.sdk.openadsdk.core.ugeno.render.uv;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class s implements tt, xg {
    private cy s_3;
    private com.bytedance.adsdk.ugeno.s.m<View> m;
    private final String x;
    private Context vf;
    private final int uv;
    private tt cy;
    private s.vf qv;

    public s(Context context, cy statsCollector, String templateName, int layoutType) {
        this.vf = context;
        this.s_3 = statsCollector;
        this.x = templateName;
        this.uv = layoutType;
    }

    private void s(JSONObject json, JSONObject data, uv loadCallback) {
        final d viewTreeBuilder = new d(vf);
        m = viewTreeBuilder.vf(json);
        if (m == null) {
            if (s_3 != null) {
                s_3.vf(-1, ooOO0o00.ooOO0o00(new byte[]{}, 178));
            }
            if (loadCallback != null) {
                loadCallback.vf(-1, "");
            }
            return;
        }
        viewTreeBuilder.vf((tt) this);
        viewTreeBuilder.vf((xg) this);
        viewTreeBuilder.s(data);

        s_3.vf(0L);

        if (loadCallback != null) {
            loadCallback.vf(m);
        }
    }

    public static void vf(s loader, JSONObject json, JSONObject data, uv loadCallback) {
        loader.s(json, data, loadCallback);
    }

    public void vf(final JSONObject json, final JSONObject data, final uv loadCallback) {
        // Views must be built on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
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
    public void vf(q node, xg.s source, xg.vf handler) {
        if (node == null) return;

        int actionType = node.s();
        if (actionType == 1 && qv != null) {
            qv.vf(node);
        }
    }

    public void vf(s.vf callback) {
        this.qv = callback;
    }

    public void vf(tt listener) {
        this.cy = listener;
    }

    public interface vf {
        void vf(q node);
    }

    @Override
    public void vf(com.bytedance.adsdk.ugeno.s.m baseWidget, MotionEvent motionEvent) {
        if (cy != null) {
            cy.vf(baseWidget, motionEvent);
        }
    }

    @Override
    public void vf(com.bytedance.adsdk.ugeno.s.m baseWidget, String name, x.vf value) {

    }
}
