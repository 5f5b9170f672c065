// Stand-in for com.bytedance.sdk.openadsdk.core.ugeno.v.m, the Pangle SDK's swipe hint gesture on a UGen page
// (its missing internals); written from its caller, the UGen render host core.ugeno.render.vf: it takes no gesture.
package com.bytedance.sdk.openadsdk.core.ugeno.v;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class m implements View.OnTouchListener {
    /** Told a swipe, or a tap. */
    public interface vf {
        void vf();

        void s();
    }

    public m(Context context, vf listener, int distance) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
