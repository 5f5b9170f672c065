/*
 * Component that subscribes to a named action target found on the enclosing group widget, then
 * forwards timeout and action notifications to its listener. invoke reads two attributes, looks up
 * the target and attaches itself. Later callbacks fire only when the stored action filter is empty
 * or matches that callback's own decoded value.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.action.ActionTarget;
import com.bytedance.adsdk.ugeno.action.TimeoutListener;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class ActionComponent extends BaseComponent implements TimeoutListener {
    private String targetAction;
    public ActionComponent(Context context) {
        super(context);

    }

    @Override
    public void onTimeout() {
        // Fires on timeout only when targetAction is empty or equals this decoded value;
        // TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(targetAction, NativeStringDecoder.decodeString(new byte[]{}, 75))
                || TextUtils.isEmpty(targetAction)) {
            if (listener != null) {
                listener.onTrigger(renderContext, tag, config.getData());
            }
        }
    }

    @Override
    public boolean invoke(Object... args) {
        // Every path of invoke returns false, so callers never see this component consume
        // anything, and with no attributes nothing is attached.
        if (attributes != null && attributes.size() > 0) {
            String targetName = attributes.get(NativeStringDecoder.decodeString(new byte[]{}, 224));
            // targetAction is stored before the name check, so later callbacks see the latest
            // filter even when attaching fails.
            targetAction = attributes.get(StringDecodeKt.decodeString(new byte[]{}, 173));
            if (TextUtils.isEmpty(targetName)) {
                return false;
            }
            BaseWidget root = renderContext.findGroupParent(renderContext);
            if (root == null) {
                return false;
            }
            // The component passes itself, a TimeoutListener, to the target found under
            // targetName.
            ActionTarget target = root.getActions(targetName).getAction(targetName);
            if (target != null) {
                target.attach(this);
            }
        }
        return false;
    }

    @Override
    public void onAction() {
        // Same filter as onTimeout but against a different decoded value, so the configured action
        // decides which of the two callbacks triggers.
        if (TextUtils.equals(targetAction, NativeStringDecoder.decodeString(new byte[]{}, 93))
                || TextUtils.isEmpty(targetAction)) {
            if (listener != null) {
                listener.onTrigger(renderContext, tag, config.getData());
            }
        }
    }

}
