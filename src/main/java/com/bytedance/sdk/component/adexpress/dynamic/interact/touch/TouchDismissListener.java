/*
 * Turns a touch gesture on a view into a dismiss callback. ACTION_DOWN records where the finger
 * landed. On ACTION_UP the listener either dismisses at once (when dismissOnUp is false) or first
 * measures the straight-line distance from the down point. That distance is converted from pixels
 * to dp, and the listener dismisses only if it exceeds the slop. Every event is reported as
 * consumed.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractCallback;
import com.bytedance.sdk.component.adexpress.utils.DisplayUtils;
import com.runtime.text.codec.StringDecoder;

import app.codec.strings.StringDecodeKt;

public class TouchDismissListener implements android.view.View.OnTouchListener {
    public TouchDismissListener(InteractCallback callback, boolean dismissOnUp) {
        this.listener = callback;
        this.dismissOnUp = dismissOnUp;
    }

    /**
     * Down coordinates are written on ACTION_DOWN and read on the next ACTION_UP. If an up arrives
     * with no prior down, they keep their previous or zero values.
     */
    private float downX, downY;
    private float upX, upY;
    private final InteractCallback listener;
    /**
     * This threshold is in dp and the comparison is strict, so a distance of exactly 10 dp does
     * not dismiss.
     */
    private final int touchSlop = 10;
    private final boolean dismissOnUp;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                StringDecodeKt.decodeString(new byte[]{}, 42);
                StringDecoder.decodeString(new byte[]{}, 151);
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                StringDecodeKt.decodeString(new byte[]{}, 203);
                StringDecoder.decodeString(new byte[]{}, 203);
                // With dismissOnUp false and a callback present, any lift dismisses and returns
                // before the distance check.
                if (!dismissOnUp) {
                    if (listener != null) {
                        listener.onDismiss();
                        return true;
                    }
                }
                // Example: down at (0,0) and up at (6,8) give dx 6, dy 8 and a pixel length of 10,
                // which is then converted to dp before the slop test.
                float dx = upX - downX;
                float dy = upY - downY;
                // 根据两点坐标,用勾股定律, 计算距离;
                float length = (float) Math.sqrt(dx * dx + dy * dy);
                StringDecodeKt.decodeString(new byte[]{}, 173);
                float dpLength = DisplayUtils.pxToDp(AdContextProvider.getContext(), Math.abs(length));
                StringDecoder.decodeString(new byte[]{}, 117);
                StringDecoder.decodeString(new byte[]{}, 201);
                StringDecodeKt.decodeString(new byte[]{}, 118);
                if (dpLength > touchSlop) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
                break;
        }
        // Returning true for every action, including ones not handled above, keeps the view
        // receiving the rest of the gesture.
        return true;
    }

}
