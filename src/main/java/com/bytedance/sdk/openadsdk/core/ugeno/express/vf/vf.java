/*
 * Applies one named express-template action to a target. When the action string matches, an
 * integer parameter is mapped through xg.vf with the model and the result goes to target.s. Null
 * data or a null target skips everything.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.express.vf;

import com.bytedance.adsdk.ugeno.interaction.ActionData;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.jsbridge3.xg;
import com.bytedance.sdk.openadsdk.core.nativeexpress.fc;
import com.natives.codec.strings.oooo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import app.codec.strings.ooOO0o00;

public class vf {

    public static final HashSet<String> vf = new HashSet<>(Arrays.asList(new String[]{}));

    public static void vf(fc target, yr model, String action, ActionData.Item data) {
        if (data == null || target == null) return;

        Map<String, String> params = data.getParams();
        int actionType = action.hashCode();

        // Match the action name by hash first, then by value
        if (actionType == 1254561301 && action.equals(ooOO0o00.ooOO0o00(new byte[]{}, 216))) {
            int value = 0;
            if (params != null) {
                try {
                    // A missing or non-numeric parameter makes parseInt throw
                    // NumberFormatException, which is swallowed, so value stays 0. Null params
                    // also leave 0, and target.s still runs.
                    value = xg.vf(model, Integer.parseInt(params.get(oooo.ooOO0o00(new byte[]{}, 95))));
                } catch (NumberFormatException ignored) {
                }
            }
            target.s(value);
        }
    }
}
