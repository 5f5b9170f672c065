/*
 * Recognises a press held for at least a configured delay and then released. ACTION_DOWN schedules
 * a delayed main-looper message, its arrival marks the press as held, and ACTION_UP triggers the
 * listener only if that mark is set. Release or cancel clears the pending message and the mark, so
 * each gesture starts fresh.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.IntParser;
import com.bytedance.adsdk.ugeno.util.MessageHandler;

import app.codec.strings.StringDecodeKt;

public class ClickGesture extends BaseComponent implements MessageHandler.Callback {
    /**
     * Delay in milliseconds before a press counts; re-read from attributes on each invoke, falling
     * back to 500 through IntParser.
     */
    private int delayMillis = 500;
    /**
     * Set by handleMessage on the main looper and read when touch events arrive.
     */
    private boolean pressed;
    private Handler handler;

    public ClickGesture(Context context) {
        super(context);
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean invoke(Object... args) {
        if (args != null && args.length > 0) {
            // args[0] must be a MotionEvent; any other type throws ClassCastException.
            MotionEvent motionEvent = (MotionEvent) args[0];
            delayMillis = IntParser.parseInt(
                    attributes.get(StringDecodeKt.decodeString(new byte[]{}, 177)), 500);
            return handleTouch(renderContext, motionEvent);
        }
        return false;
    }

    private boolean handleTouch(BaseWidget ttBaseWidget, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with delayMillis 500, an UP at 300 ms finds pressed false and returns
                // false, while an UP at 600 ms triggers the listener and returns true.
                handler.sendEmptyMessageDelayed(1102, delayMillis);
                break;
            case MotionEvent.ACTION_UP:
                // With no listener set, a held press falls through and is reported as not
                // consumed.
                if (pressed) {
                    if (listener != null) {
                        listener.onTrigger(renderContext, tag, config.getData());
                        pressed = false;
                        if (handler != null) {
                            handler.removeMessages(1102);
                        }
                        return true;
                    }
                }
                if (handler != null) {
                    handler.removeMessages(1102);
                }
                pressed = false;
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (handler != null) {
                    handler.removeMessages(1102);
                }
                pressed = false;
                break;
            default:
                break;
        }
        // DOWN, CANCEL and other actions return true, so only an UP without a triggered click
        // reports false.
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1102 marks the press as held; removeMessages drops any duplicate still
        // queued from an earlier DOWN.
        if (msg.what == 1102) {
            pressed = true;
            if (handler != null) {
                handler.removeMessages(1102);
            }
        }
    }
}
