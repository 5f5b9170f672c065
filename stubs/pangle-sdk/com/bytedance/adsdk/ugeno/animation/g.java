/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) under its obfuscated name; written from its
 * caller, the UGen page host core.ugeno.ei.vf: the host's context and values that a page template is given with the tree builder. */
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;

import java.util.Map;

public class g {
    private Context context;
    private Map<String, Object> values;

    public void vf(Context context) {
        this.context = context;
    }

    public void vf(Map<String, Object> values) {
        this.values = values;
    }
}
