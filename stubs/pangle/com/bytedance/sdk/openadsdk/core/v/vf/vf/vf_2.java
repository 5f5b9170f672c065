// Stand-in for com.bytedance.sdk.openadsdk.core.v.vf.vf.vf (here vf_2), the Pangle SDK's step of
// the ad-click chain under its obfuscated name (written from its implementers core.v.vf.vf.vf.*):
// the same step as click.handler.action.AdActionHandler, whose handle() it answers.
package com.bytedance.sdk.openadsdk.core.v.vf.vf;

import com.bytedance.sdk.openadsdk.core.click.handler.action.AdActionHandler;

import java.util.Map;

public interface vf_2 extends AdActionHandler {
    /** Handles the click; false: the next step is tried. */
    boolean vf(Map<String, Object> clickParams);

    @Override
    default boolean handle(Map<String, Object> extraMap) {
        return vf(extraMap);
    }
}
