// Stand-in for the Pangle SDK's own missing internals: the listener of a UGen page's render (written from
// its caller, the page host core.ugeno.ei.vf): the page's view, or a failure code.
package com.bytedance.sdk.openadsdk.core.ugeno.qv;

import android.view.View;

public interface vf {
    void vf(int code);

    void vf(View view);
}
