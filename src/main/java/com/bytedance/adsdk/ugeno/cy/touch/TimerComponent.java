/*
 * Triggers the listener from a main-looper message after a configured delay and can repeat. invoke
 * reads a repeat count and a delay from attributes and posts the first message. handleMessage
 * fires, decrements the count and reposts with the same delay while repeating continues.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.IntParser;
import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class TimerComponent extends BaseComponent implements MessageHandler.Callback {
    private int delayMillis = 0;
    private Handler handler;
    private int interval;
    /**
     * -1 when the count attribute is absent or not positive, meaning repeat without end; otherwise
     * the number of triggers.
     */
    private int remainingCount = 0;
    public TimerComponent(Context context) {
        super(context);
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean invoke(Object... args) {
        if (attributes != null) {
            interval = IntParser.parseInt(
                    attributes.get(StringDecodeKt.decodeString(new byte[]{}, 65)), 0);
            if (interval <= 0) {
                remainingCount = -1;
            } else {
                remainingCount = interval;
            }
            delayMillis = IntParser.parseInt(
                    attributes.get(NativeStringDecoder.decodeString(new byte[]{}, 169)), 0);
        }

        // Each invoke posts another message without removing pending ones, and always returns
        // true.
        handler.sendEmptyMessageDelayed(1001, delayMillis);
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            listener.onTrigger(renderContext, tag, config.getData());
            // Example: count 3 and delay 1000 fire at 1, 2 and 3 seconds while the count goes 2,
            // 1, 0, and at 0 neither branch reposts; starting from -1 the count only falls, so it
            // keeps repeating.
            remainingCount --;
            // A delay of 0 turns off repeating in both branches, so only the first trigger
            // happens.
            if (remainingCount < 0 && delayMillis != 0) {
                handler.sendEmptyMessageDelayed(1001, delayMillis);
                return;
            }
            if (remainingCount > 0 && delayMillis != 0) {
                handler.sendEmptyMessageDelayed(1001, delayMillis);
                return;
            }
            handler.removeMessages(1001);
        }
    }
}
