/*
 * Fires the component's trigger listener once when the progress passed as the first invoke
 * argument reaches a threshold from the component's attributes. The threshold is either a
 * percentage of the total passed as the second argument or a plain value. A progress of zero or
 * below re-arms it so it can fire again.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.tracking;

import android.content.Context;

import com.bytedance.adsdk.ugeno.cy.touch.BaseComponent;
import com.bytedance.adsdk.ugeno.util.NumberUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public class ProgressTrigger extends BaseComponent {

    /**
     * Set after firing so later progress past the threshold does not fire again.
     */
    private boolean triggered = false;

    public ProgressTrigger(Context ctx){
        super(ctx);
    }

    @Override
    public boolean invoke(Object... args) {

        if (attributes == null || attributes.isEmpty()) {
            return false;
        }
        //当前进度
        int currentState = -1;
        if (args.length > 0 && args[0] instanceof Integer) {
            currentState = (Integer) args[0];
        }
        //totalDuration
        int totalDuration = -1;
        if (args.length > 1 && args[1] instanceof Integer) {
            totalDuration = (Integer) args[1];
        }
        // A progress of 0 or less, including the -1 used when no Integer is passed, re-arms the
        // trigger before the threshold check.
        if (currentState <= 0) {
            triggered = false;
        }
        if (attributes.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 133))) {
            float percent = NumberUtils.parseFloat(attributes.get(StringDecodeKt.decodeString(new byte[]{}, 230)), -1f);
            // Example: percent 50 and total 2000 give a threshold of 1000, so progress 1000 fires.
            // A missing or unparsable percent becomes -1 and never fires.
            if (percent >= 0 && currentState >= percent / 100f * totalDuration && !triggered) {
                triggered = true;
                if (listener != null) {
                    listener.onTrigger(renderContext, tag, config.getData());
                }
            }
        } else { //值
            // A missing or unparsable threshold parses to -1, which every progress value, even the
            // -1 default, meets.
            if (currentState >= NumberUtils.parseInt(attributes.get(StringDecodeKt.decodeString(new byte[]{}, 111)), -1) && !triggered) {
                triggered = true;
                if (listener != null) {
                    listener.onTrigger(renderContext, tag, config.getData());
                }
            }
        }
        return true;
    }
}
