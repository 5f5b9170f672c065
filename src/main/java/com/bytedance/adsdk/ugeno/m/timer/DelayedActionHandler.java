/*
 * Runs one deferred action for an animation node. start evaluates a duration expression from the
 * node's JSON against the widget's raw data, then posts message 1001 to a main-looper handler
 * after that many milliseconds. When the message arrives, handleMessage checks a type field. One
 * value builds an AnimationConfig from a nested object and starts a RippleAnimator on the widget
 * found by id in the owning group. Any other value forwards the node to the listener, which must
 * be set before the message fires for anything to happen.
 */
package com.bytedance.adsdk.ugeno.m.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimationConfig;
import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.animation.RippleAnimator;
import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class DelayedActionHandler implements MessageHandler.Listener {
    private Context context;
    private Handler handler;
    private AnimationNode model;
    private int delay;
    private BaseWidget dataSource;
    private Callback2 listener;

    public DelayedActionHandler(Context context, AnimationNode model, BaseWidget dataSource) {
        // The handler runs on the main looper, so the delayed action, and any view animation it
        // starts, runs on the UI thread.
        this.handler = new MessageHandler(Looper.getMainLooper(), this);
        this.context = context;
        this.model = model;
        this.dataSource = dataSource;
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public void start() {
        if (model == null) {
            return;
        }
        String duration = ExpressionEvaluator.evaluate(model.getJson().optString(
                StringDecodeKt.decodeString(new byte[]{}, 125)), dataSource.getRawData());
        // If the evaluated text is not an integer, the exception is logged and nothing is
        // scheduled.
        try {
            delay = Integer.parseInt(duration);
            handler.sendEmptyMessageDelayed(1001, delay);
        } catch (NumberFormatException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1001) {
            JSONObject json = model.getJson();
            String modelType = json.optString(StringDecodeKt.decodeString(new byte[]{}, 184));
            if (TextUtils.equals(modelType, NativeStringDecoder.decodeString(new byte[]{}, 19))) {
                // 触发一个动画
                String targetId = json.optString(
                        NativeStringDecoder.decodeString(new byte[]{}, 31));
                // The target is looked up from the group that owns this widget rather than from
                // the widget itself, so the id can name a sibling widget.
                BaseWidget target = dataSource.findGroupParent(dataSource).findWidgetById(targetId);
                // The config is parsed with the target as its data source, so its expressions and
                // pixel conversions use the target's data and view.
                AnimationConfig config = AnimationConfig.fromJson(json.optJSONObject(
                        NativeStringDecoder.decodeString(new byte[]{}, 168)), target);
                RippleAnimator animator = new RippleAnimator(target.getView(), config);
                animator.startAnimation();
            } else {
                if (listener != null) {
                    listener.onAction(model, dataSource, dataSource);
                }
            }
            // Pending 1001 messages are removed once one is handled, so calling start twice before
            // the delay ends still yields a single action.
            handler.removeMessages(1001);
        }
    }
}
