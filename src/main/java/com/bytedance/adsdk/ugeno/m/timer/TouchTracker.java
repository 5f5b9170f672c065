/*
 * Decides whether a touch gesture on a widget is a tap or a swipe, and fires the matching node
 * action through a Callback2. onTouch stores the down position, then measures the move on up or
 * cancel. A small move on a clickable widget sends the click node, and a zero threshold fires the
 * main node at once. Otherwise the move is converted to dp, projected according to mode, and
 * compared with the threshold. Gestures that fall short go to the optional TouchEventRecorder for
 * replay, and performAction enforces a remaining count plus a time window that scheduleReset
 * closes.
 */
package com.bytedance.adsdk.ugeno.m.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.codec.strings.StringDecodeKt;

public class TouchTracker {
    /**
     * Float.MIN_VALUE marks that no down event has been seen; it is the smallest positive float,
     * not a negative number.
     */
    private float downX = Float.MIN_VALUE;
    private float downY = Float.MIN_VALUE;
    private int threshold = 0;
    /**
     * Integer.MAX_VALUE in maxCount and delayMs means no limit, and initFromProps keeps those
     * defaults when the keys are missing.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int delayMs = Integer.MAX_VALUE;
    private String mode;
    /**
     * Starts true and is set false only by the scheduleReset timer, after which performAction
     * stops firing the main action.
     */
    private AtomicBoolean pending = new AtomicBoolean(true);
    private AnimationNode model;
    private AnimationNode clickModel;
    private boolean clickable;
    private boolean recordTouch;
    private TouchEventRecorder recorder;
    private Context context;

    public TouchTracker(Context context, AnimationNode model, AnimationNode clickModel, boolean clickable, boolean recordTouch) {
        this.context = context;
        this.model = model;
        this.clickModel = clickModel;
        this.clickable = clickable;
        this.recordTouch = recordTouch;
        initFromProps();
    }

    /**
     * This constructor leaves clickModel null, so a tap on a clickable widget passes a null node
     * to the callback.
     */
    public TouchTracker(Context context, AnimationNode model, boolean clickable, boolean recordTouch) {
        this.context = context;
        this.model = model;
        this.clickable = clickable;
        this.recordTouch = recordTouch;
        initFromProps();
    }

    private void initFromProps() {
        // The recorder is created even when model is null, so recording works without any swipe
        // settings.
        if (recordTouch) {
            recorder = new TouchEventRecorder();
        }
        if (model == null) {
            return;
        }
        // threshold defaults to 0 when its key is absent, and then any release fires the main
        // action.
        threshold = model.getJson().optInt(
                NativeStringDecoder.decodeString(new byte[]{}, 245));
        mode = model.getJson().optString(
                StringDecodeKt.decodeString(new byte[]{}, 216));
        maxCount = model.getJson().optInt(
                StringDecodeKt.decodeString(new byte[]{}, 254),
                Integer.MAX_VALUE);
        delayMs = model.getJson().optInt(
                StringDecodeKt.decodeString(new byte[]{}, 46),
                Integer.MAX_VALUE);
        pending.get();
    }

    public void resetDownPosition() {
        downX = Float.MIN_VALUE;
        downY = Float.MIN_VALUE;
    }

    public void scheduleReset() {
        // With no delay configured, the action window never closes.
        if (delayMs == Integer.MAX_VALUE) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        pending.set(false);

                    }
                }, delayMs);

    }

    /**
     * 表示是否消耗掉事件（返回true则后续流程不继续处理）
     */
    public boolean onTouch(Callback2 callback, BaseWidget dataSource, MotionEvent event, boolean ignoreSlop) {
        // getAction is compared as a whole. Pointer actions that carry an index in their high
        // bits, and ACTION_MOVE, match no case and reach the final return true.
        int action = event.getAction();
        if (recorder != null) {
            // Events already replayed by the recorder are not consumed, so they reach other views
            // instead of being tracked again.
            if (recorder.isHandled(event)) {
                return false;
            }
            recorder.record(dataSource, event);
        }
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
                // A cancel with no recorded down is ignored; any other cancel is judged exactly
                // like a release.
                if (downX == Float.MIN_VALUE || downY == Float.MIN_VALUE) {
                    return false;
                }
                // 取消时继续按抬起处理
            case MotionEvent.ACTION_UP:
                float slop = Math.abs(x - downX);
                float slopy = Math.abs(y - downY);
                // The tap test uses raw pixel distance. A release within 10 px on both axes counts
                // as a click, for example a move from (100,100) to (106,95). With a null callback
                // the tap falls through to the swipe checks.
                if (clickable && slop <= 10 && slopy <= 10) {
                    if (callback != null) {
                        resetDownPosition();
                        callback.onAction(clickModel, dataSource, dataSource);
                        return true;
                    }
                }

                // With a zero threshold, any release that was not taken as a tap fires the main
                // action.
                if (this.threshold == 0) {
                    if (callback != null) {
                        resetDownPosition();
                        performAction(callback, model, dataSource);
                        return true;
                    }
                }
                // The move is converted to dp before projection. The first three decoded modes use
                // -dy, dy and -dx, the fourth keeps dx, and any other mode uses the straight-line
                // length. For example, dx 30 and dy 40 give 50.
                int dx = DimensionParser.toDp(context, x - downX);
                int dy = DimensionParser.toDp(context, y - downY);
                if (TextUtils.equals(mode, StringDecodeKt.decodeString(new byte[]{}, 140))) {
                    dx = -dy;
                } else if (TextUtils.equals(mode, NativeStringDecoder.decodeString(new byte[]{}, 251))) {
                    dx = dy;
                } else if (TextUtils.equals(mode, StringDecodeKt.decodeString(new byte[]{}, 132))) {
                    dx = -dx;
                } else if (TextUtils.equals(mode, StringDecodeKt.decodeString(new byte[]{}, 118))) {
                    // 横向位移保持不变
                } else {
                    double dis = Math.pow(dx, 2d) + Math.pow(dy, 2d);
                    dx = (int) Math.abs(Math.sqrt(dis));
                }

                // A short swipe resets the down position, hands the recorded events over for
                // replay, and returns false so the event is not consumed.
                if (dx < this.threshold) {
                    resetDownPosition();
                    notifyEnd(dataSource);
                    return false;
                }
                // 激活动画
                if (callback != null) {
                    resetDownPosition();
                    performAction(callback, model, dataSource);
                    return true;
                }
                // With no callback, a swipe that is long enough only resets the down position and
                // falls through to return true.
                resetDownPosition();
                break;
            case MotionEvent.ACTION_DOWN:
                // 记录按下位置
                downX = x;
                downY = y;
                return true;
        }
        return true;
    }

    private void notifyEnd(BaseWidget dataSource) {
        if (recorder != null) {
            recorder.flush(dataSource);
        }
    }

    private void performAction(Callback2 callback, AnimationNode model, BaseWidget dataSource) {
        // maxCount drops by one for each fired action unless it is unlimited, so a value of 2
        // allows two actions. After that, and after the time window closes, each gesture is handed
        // to the recorder for replay instead of firing.
        if (maxCount <= 0) {
            notifyEnd(dataSource);
            return;
        }
        if (!pending.get()) {
            notifyEnd(dataSource);
            return;
        }
        callback.onAction(model, dataSource, dataSource);
        if (maxCount != Integer.MAX_VALUE) {
            maxCount -= 1;
        }
    }
}
