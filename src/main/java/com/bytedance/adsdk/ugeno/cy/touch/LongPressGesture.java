/*
 * Fires the listener once a touch stays down for a configured delay. ACTION_DOWN posts a delayed
 * message on the main looper, and UP or CANCEL removes it before it can arrive. Unlike the click
 * gesture, the trigger happens while the finger is still down, from handleMessage.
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
import com.natives.codec.strings.NativeStringDecoder;

/**
 * 长按事件
 */
public class LongPressGesture extends BaseComponent implements MessageHandler.Callback {
    /**
     * Delay in milliseconds, re-read on each invoke with 500 as the fallback.
     */
    private int delayMillis = 500;

    private Handler handler;

    public LongPressGesture(Context context) {
        super(context);
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean invoke(Object... args) {
        if (args != null && args.length > 0) {
            MotionEvent motionEvent = (MotionEvent) args[0];
            delayMillis = IntParser.parseInt(attributes.get(NativeStringDecoder.decodeString(new byte[]{}, 135)), 500);
            return handleTouch(renderContext, motionEvent);
        }

        return false;
    }

    private boolean handleTouch(BaseWidget ttBaseWidget, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with a delay of 800, lifting at 500 ms removes message 1101 and nothing
                // fires; holding until 800 ms fires once.
                handler.sendEmptyMessageDelayed(1101, delayMillis);
                break;
            case MotionEvent.ACTION_UP:
                // no break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(1101);
                break;
            default:
                break;
        }
        // Always returns false, so this component never reports an event as consumed.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        // After firing, any other 1101 message still queued from an earlier DOWN is removed so it
        // does not fire again.
        if (msg.what == 1101) {
            if (listener != null) {
                listener.onTrigger(renderContext, tag, config.getData());
            }
            if (handler != null) {
                handler.removeMessages(1101);
            }
        }
    }
}
