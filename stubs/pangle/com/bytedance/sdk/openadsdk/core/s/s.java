// Stand-in for the Pangle SDK's own missing internals: the click handler that a UGen page host hands a
// clicked widget's view and the touch record (written from its caller, core.ugeno.ei.vf).
package com.bytedance.sdk.openadsdk.core.s;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.config.fc;

public interface s {
    void vf(View view, fc touch);
}
