/*
 * Adds a one-shot touch step to the vf superclass. When given the template JSON, it registers
 * itself as touch listener on s_3 and writes two fields, one of them a screen-size percentage from
 * cy(). After rendering it keeps the widget found by a fixed id, and hides it and cancels its
 * animation on a press or when qv() runs. The first release builds a b record of the gesture plus
 * device and screen metrics and passes it to p.m.vf; flag x then stops all further touch handling.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.m;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.adsdk.ugeno.animation.WidgetTouchListener;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.bz.b;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.device2.bz;
import com.bytedance.sdk.openadsdk.core.device2.sf;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.report.AdEventTracker;
import com.natives.codec.strings.oooo;

import app.codec.strings.ooOO0o00;

import org.json.JSONObject;

public class m extends vf implements WidgetTouchListener {
    /**
     * Widget hidden by x(); stays null if the id lookup finds nothing, which x() tolerates.
     */
    private BaseWidget n_4;
    private long fc;
    private float ei;
    private float b;
    private float uv;
    private float v;
    private boolean x;

    public m(
            Activity activity,
            ViewGroup container,
            AdEventTracker eventTracker,
            yr model,
            String url,
            int layoutType,
            MultiProcessState processState) {

        super(activity, container, eventTracker, model,
                url, layoutType, processState);
    }

    /**
     * Applies the percentage from bz.cy to vf_4.wt() and truncates toward zero: wt 1001 at 33
     * gives 330.33, returned as 330.
     */
    private int cy() {
        int maxPercent = bz.cy(vf_4);
        return (int) (vf_4.wt() * maxPercent / 100.0);
    }

    private void x() {
        if (n_4 != null) {
            n_4.setVisibilityValue(View.GONE);

            View view = n_4.getView();
            if (view != null) {
                Animation animation = view.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }
        }
    }

    @Override
    public void qv() {
        super.qv();
        x();
    }

    @Override
    public void vf(JSONObject json) {
        s_3.vf((WidgetTouchListener) this);
        try {
            // If either put throws, the error is logged and any later put is skipped; the JSON
            // keeps whatever was already written.
            json.put(ooOO0o00.ooOO0o00(new byte[]{}, 113), oooo.ooOO0o00(new byte[]{}, 51));
            json.put(oooo.ooOO0o00(new byte[]{}, 160), cy());
        } catch (Exception e) {
            n.vf(e);
        }
    }

    @Override
    public void vf(BaseWidget<View> baseWidget) {
        n_4 = baseWidget.findWidgetById(oooo.ooOO0o00(new byte[]{}, 62));
    }

    private void vf(MotionEvent event) {
        // x is set after the first call whether or not the report was sent, so the report goes out
        // at most once per instance.
        if (!x) {
            int dpi = sf.ei(if__2.getContext());
            float widthScale = sf.x(if__2.getContext());
            float heightScale = sf.uv(if__2.getContext());

            // Start point, end point and down time come from the earlier press. If no press was
            // seen, those fields still hold their default zeros.
            b config = new b.vf()
                    .x(uv)
                    .cy(ei)
                    .qv(v)
                    .m(b)
                    .s(fc)
                    .vf(event.getEventTime())
                    .m(event.getToolType(0))
                    .qv(event.getDeviceId())
                    .cy(cy_3)
                    .s(b_2.kk().m() ? 1 : 2)
                    .vf(dpi)
                    .vf(widthScale)
                    .s(heightScale)
                    .vf();

            com.bytedance.sdk.openadsdk.core.p.m.vf(ooOO0o00.ooOO0o00(new byte[]{}, 214),
                    vf_4, config, qv, true, null, -1, false);
        }
        x = true;
    }

    @Override
    public void onTouch(BaseWidget baseWidget, MotionEvent event) {
        // Once x is true, every touch is ignored. getAction() is compared unmasked, so
        // pointer-down and pointer-up events from extra fingers match neither case.
        if (event == null || x) return;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fc = event.getDownTime();
                uv = event.getRawX();
                ei = event.getRawY();
                x();
                break;

            case MotionEvent.ACTION_UP:
                v = event.getRawX();
                b = event.getRawY();
                vf(event);
                break;
        }
    }
}
