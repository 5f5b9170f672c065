/*
 * Detects a swipe from the distance between the DOWN point and the UP or CANCEL point, projected
 * onto a configured direction, and triggers the listener when it reaches a threshold. Triggers can
 * be capped by a count and cut off once a time limit since the widget's last animation passes.
 * Blocked or too-short swipes go to an optional TouchEventRecorder, created when the widget has
 * looping enabled, which records events and is flushed instead. Attributes are re-read on each
 * invoke, but the count and time limit are taken only while still at their unlimited default.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.m.timer.TouchEventRecorder;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.IntParser;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

public class SlideGesture extends BaseComponent {
    /**
     * Starts at a decoded default, is replaced on each invoke and is compared against four decoded
     * values in handleTouch.
     */
    private String direction;
    private int threshold = 0;
    private float startX;
    private float startY;
    /**
     * Integer.MAX_VALUE means unlimited and is never decremented; any other value counts down by
     * one per trigger.
     */
    private int remainingCount = Integer.MAX_VALUE;
    /**
     * Milliseconds allowed after lastAnimatedTime; Integer.MAX_VALUE turns the check off.
     */
    private int expireMillis = Integer.MAX_VALUE;
    private TouchEventRecorder interceptor;
    /**
     * Once checkExpiry clears it, this class never sets it back to true, so later swipes only
     * flush the recorder.
     */
    private AtomicBoolean active = new AtomicBoolean(true);

    /**
     * Both blocking cases flush the recorder instead of triggering; callers check listener for
     * null first. Example: with a count of 2, two swipes trigger and the third flushes.
     */
    private void fireOrDefer(BaseWidget view) {
        if (remainingCount <= 0) { notifyInterceptor(view); return; }
        if (!active.get()) { notifyInterceptor(view); return; }
        listener.onTrigger(view, tag, config.getData());
        if (remainingCount != Integer.MAX_VALUE) remainingCount--;
    }

    private void notifyInterceptor(BaseWidget view) {
        TouchEventRecorder i = interceptor;
        if (i != null) i.flush(view);
    }

    public SlideGesture(Context context) {
        super(context);

        direction = StringDecodeKt.decodeString(new byte[]{}, 219);
    }

    @Override
    public boolean invoke(Object... args) {
        if (args != null && args.length > 0) {
            if (attributes != null) {
                direction = TextUtils.isEmpty(
                        attributes.get(StringDecodeKt.decodeString(new byte[]{}, 205))) ? StringDecodeKt.decodeString(new byte[]{}, 11) :
                        attributes.get(StringDecodeKt.decodeString(new byte[]{}, 43));
                threshold = IntParser.parseInt(attributes.get(StringDecodeKt.decodeString(new byte[]{}, 180)), 0);
                // Read only while still unlimited, so a count already being consumed is not reset
                // by later invokes.
                if (remainingCount == Integer.MAX_VALUE) {
                    remainingCount = IntParser.parseInt(attributes.get(NativeStringDecoder.decodeString(new byte[]{}, 85)), Integer.MAX_VALUE);
                }
                if (expireMillis == Integer.MAX_VALUE) {
                    expireMillis = IntParser.parseInt(attributes.get(NativeStringDecoder.decodeString(new byte[]{}, 185)), Integer.MAX_VALUE);
                }
                active.get();
            }
            BaseWidget rv = renderContext;
            // The recorder is created once, on the first invoke where the widget reports looping
            // enabled, and is kept afterwards.
            if (rv != null && rv.isLoopEnabled() && interceptor == null) {
                interceptor = new TouchEventRecorder();
            }
            MotionEvent motionEvent = (MotionEvent) args[0];
            // Expiry is checked before handling, so the event that crosses the limit is already
            // blocked.
            checkExpiry();
            return handleTouch(renderContext, motionEvent);
        }
        return false;
    }

    private void checkExpiry() {
        // Example: with expireMillis 3000 and the last animation at time T, any touch at T+3000 or
        // later clears active.
        if (expireMillis == Integer.MAX_VALUE || renderContext == null) return;
        long now = System.currentTimeMillis();
        long start = renderContext.lastAnimatedTime();
        if (now - start >= expireMillis) {
            active.set(false);
        }
    }

    private boolean handleTouch(BaseWidget ttBaseWidget, MotionEvent motionEvent) {
        TouchEventRecorder i = interceptor;
        if (i != null) {
            // Events the recorder reports as handled are skipped entirely; all others are recorded
            // before the gesture logic runs.
            if (i.isHandled(motionEvent)) {
                return false;
            }
            i.record(ttBaseWidget, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = motionEvent.getX();
                startY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                //no break;
            case MotionEvent.ACTION_CANCEL:
                // 获取触摸最终位置
                float endX = motionEvent.getX();
                float endY = motionEvent.getY();
                // A threshold of 0 triggers on any release, even without movement, and skips the
                // distance maths.
                if (threshold == 0 && listener != null) {
                    fireOrDefer(ttBaseWidget);
                    return true;
                }
                //获取x轴方向移动距离
                int distanceX = DimensionParser.toPx(context, endX - startX);
                //获取y轴方向移动距离
                int distanceY = DimensionParser.toPx(context, endY - startY);
                // Each of four decoded direction values projects the movement onto one signed axis
                // in distanceX; any other value uses the straight-line length and ignores
                // direction. Example: in the first branch, a finger moving up 120 gives distanceY
                // -120 and distanceX 120.
                if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 174))) {
                    distanceX = -distanceY;
                } else if (direction.equals(NativeStringDecoder.decodeString(new byte[]{}, 220))) {
                    distanceX = distanceY;
                } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 255))) {
                    distanceX = -distanceX;
                } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 239))) {
                    // 直接使用x轴方向距离
                } else {
                    // Example: deltas of 30 and 40 give a length of 50.
                    distanceX = (int) Math.abs(Math.sqrt(Math.pow(distanceX, 2) + Math.pow(distanceY, 2)));
                }

                // Movement against the chosen direction yields a negative value and fails any
                // positive threshold.
                if (distanceX >= threshold) {
                    if (listener != null) {
                        // Start points are reset only when a trigger follows.
                        startX = 0;
                        startY = 0;
                        fireOrDefer(ttBaseWidget);
                        return true;
                    }
                } else {
                    notifyInterceptor(ttBaseWidget);
                    return false;
                }
                // Reached only when the distance passes but no listener is set; the event is then
                // reported as consumed.
                break;
            default:
                break;
        }

        return true;
    }
}
