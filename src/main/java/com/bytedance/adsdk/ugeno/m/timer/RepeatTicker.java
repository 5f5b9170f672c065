/*
 * Fires a callback on the main thread after a delay read from an animation node's JSON, optionally
 * repeating at the same interval. start resolves and parses the interval, then posts message 1001;
 * handleMessage runs the callback for each 1001 and either re-posts it or clears pending ones.
 */
package com.bytedance.adsdk.ugeno.m.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class RepeatTicker implements MessageHandler.Callback {

    private Handler handler;

    private AnimationNode model;

    private int interval;

    private Callback2 callback;

    private BaseWidget target;

    private Context context;

    private boolean repeating;

    public RepeatTicker(Context context, AnimationNode model, BaseWidget target) {
        this.handler = new MessageHandler(Looper.getMainLooper(), this);
        this.context = context;
        this.model = model;
        this.target = target;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public void start() {
        if (model == null) return;

        JSONObject json = model.getJson();
        String intervalString = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 239), NativeStringDecoder.decodeString(new byte[]{}, 106));
        // The raw value may be an expression key; it is resolved against the target's raw data and
        // comes back unchanged when it is not one.
        intervalString = ExpressionEvaluator.evaluate(intervalString, target.getRawData());
        try {
            // The interval is in milliseconds as passed to sendEmptyMessageDelayed; a non-integer
            // string throws before repeating is read, so nothing is scheduled.
            this.interval = Integer.parseInt(intervalString);
            this.repeating = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 217));
            handler.sendEmptyMessageDelayed(1001, interval);
        } catch (NumberFormatException e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            if (callback != null) {
                // The target widget is passed as both the target and the listener argument.
                this.callback.execute(this.model, this.target, this.target);
            }
            // Re-arm the tick while repeating, otherwise drop any pending tick
            if (repeating) {
                handler.sendEmptyMessageDelayed(1001, interval);
            } else {
                handler.removeMessages(1001);
            }
        }
    }
}
