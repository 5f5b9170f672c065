/*
 * Links handlers into a chain: execute runs the subclass's perform when this link is valid and
 * otherwise hands the call to the next delegate, while forward always passes straight through. A
 * link is valid only when enabled and given a JSON config and a key that sorts at or after a fixed
 * string.
 */
package com.bytedance.adsdk.ugeno.m.base;

import com.bytedance.adsdk.ugeno.animation.AnimationNode;
import com.bytedance.adsdk.ugeno.animation.Callback2;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.state.adStates;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public abstract class AbstractDelegate implements Callback2 {

    public JSONObject json;
    public boolean enabled = true;
    public Callback2 delegate;
    public String key;
    public boolean ready = false;

    public AbstractDelegate(Callback2 delegate) {
        this.delegate = delegate;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void dispatch(AnimationNode model, Target target, Listener listener) {
        // With no next delegate the call ends here silently.
        if (delegate == null) return;
        delegate.execute(model, target, listener);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isValid() {
        return enabled
                && key != null
                && NativeStringDecoder.decodeString(new byte[]{117}, 91).compareTo(key) <= 0
                && json != null;
    }

    @Override
    public void execute(AnimationNode model, Target target1, Listener listener) {
        if (isValid()) {
            perform(model, target1, listener);
        } else {
            dispatch(model, target1, listener);
        }
    }

    @Override
    public void forward(BaseWidget target1, String key, adStates.Callback callback) {
        if (delegate == null) return;
        delegate.forward(target1, key, callback);
    }

    public abstract void perform(AnimationNode model, Target target1, Listener listener);

}
