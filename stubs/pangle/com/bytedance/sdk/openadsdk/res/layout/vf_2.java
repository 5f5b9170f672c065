// Stand-in for the Pangle SDK's own missing internals: the code-built layout's interface under its
// obfuscated name (s builds the layout's view), as the obfuscated layout res.layout.vf.m implements it;
// its named form is res.layout.LayoutFactory.createView.
package com.bytedance.sdk.openadsdk.res.layout;

import android.content.Context;
import android.view.View;

public interface vf_2 {
    View s(Context context);
}
